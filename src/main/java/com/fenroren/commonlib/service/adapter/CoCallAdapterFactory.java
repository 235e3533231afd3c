/*
 * Retrofit adapter factory that handles only service methods returning CoCall; for any other
 * return type it returns null, so Retrofit tries the next factory. A raw CoCall is rejected, and
 * the upper bound of its type argument is passed to CoCallAdapter.
 */
package com.fenroren.commonlib.service.adapter;

import com.fenroren.commonlib.service.CoCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class CoCallAdapterFactory extends CallAdapter.Factory {

  public static CoCallAdapterFactory create() {
    return new CoCallAdapterFactory();
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    if (getRawType(returnType) != CoCall.class) {
      return null;
    }

    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalStateException("return type must be parameterized");
    }

    Type type = getParameterUpperBound(0, (ParameterizedType) returnType);

    return new CoCallAdapter(type);
  }

}
