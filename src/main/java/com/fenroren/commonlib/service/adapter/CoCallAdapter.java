package com.fenroren.commonlib.service.adapter;

import com.fenroren.commonlib.service.CoCall;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Wraps each Retrofit call of an api method returning CoCall<R> in a CallObservable.
 */
final class CoCallAdapter<R> implements CallAdapter<R, CoCall<R>> {

  private final Type responseType;

  CoCallAdapter(Type responseType) {
    this.responseType = responseType;
  }

  @Override
  public Type responseType() {
    return responseType;
  }

  @Override
  public CoCall<R> adapt(Call<R> call) {
    return new CallObservable<>(call, responseType);
  }
}
