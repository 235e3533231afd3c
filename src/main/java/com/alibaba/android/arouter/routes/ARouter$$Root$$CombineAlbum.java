/*
 * Maps combine_album to its group class. The same name is the group of the provider that
 * ARouter$$Providers$$CombineAlbum registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$CombineAlbum implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("combine_album", ARouter$$Group$$combine_album.class);
  }
}
