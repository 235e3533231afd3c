/*
 * Registers one provider, keyed by the fully qualified service interface name, that points at
 * CombineAlbumModuleServiceImpl under path /combine_album/module. Its group, combine_album, is the
 * name that ARouter$$Root$$CombineAlbum maps to a group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenroren.combinealbum.CombineAlbumModuleServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$CombineAlbum implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fenroren.commonlib.muduleservice.CombineAlbumModuleService", RouteMeta.build(RouteType.PROVIDER, CombineAlbumModuleServiceImpl.class, "/combine_album/module", "combine_album", null, -1, Integer.MIN_VALUE));
  }
}
