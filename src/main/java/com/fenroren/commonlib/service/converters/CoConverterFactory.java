package com.fenroren.commonlib.service.converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Convert objects to and from JSON.
 */
public final class CoConverterFactory extends Converter.Factory {
  /**
   * Create an instance using a default {@link Gson} instance for conversion.
   */
  public static CoConverterFactory create() {
    // Uses a default Gson with no custom type adapters or naming policy.
    return new CoConverterFactory(new Gson());
  }

  private final Gson gson;

  private CoConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // The declared type is passed along so the converter can recognise CoInfo and skip parsing
    // data.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new CoResponseBodyConverter<>(gson, adapter, type);
  }

  /**
   * Gets the {@link Converter} for converting an object to a {@link RequestBody}.
   */
  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Request bodies share the same Gson instance as response bodies.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new CoRequestBodyConverter<>(gson, adapter);
  }

}
