/*
 * Supplies a Retrofit-backed PlaceOrderService that uses Gson to convert request and response
 * bodies.
 */
package com.meizu.mstore.sdk.info

import com.meizu.mstore.sdk.pay.api.PlaceOrderService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ServiceProvider {
  private val retrofit: Retrofit by lazy {
    Retrofit.Builder().apply {
      baseUrl("https://api.appstore.example/")
      addConverterFactory(GsonConverterFactory.create())
    }.build()
  }

  /**
   * Retrofit is built lazily once, but each read of this property creates a fresh service proxy.
   */
  val placeOrderService: PlaceOrderService
    get() = retrofit.create(PlaceOrderService::class.java)
}
