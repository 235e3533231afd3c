package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lazyModeLib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Registers lazymode, separate from the lazy_mode_player group in the FenroRen root.
    routes.put("lazymode", ARouter$$Group$$lazymode.class);
  }
}
