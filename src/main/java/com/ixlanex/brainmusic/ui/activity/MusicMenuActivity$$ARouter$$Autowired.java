/*
 * Copies the "musicMenuType" int extra from a MusicMenuActivity's intent into its field when
 * ARouter injects it, so callers choose the menu type by putting that extra on the route.
 */
package com.ixlanex.brainmusic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MusicMenuActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MusicMenuActivity substitute = (MusicMenuActivity)target;
    // The field's current value is passed as the default, so the field keeps 1 from its
    // initializer when the intent has no such extra.
    substitute.musicMenuType = substitute.getIntent().getIntExtra("musicMenuType", substitute.musicMenuType);
  }
}
