/*
 * Copies the optional boolean intent extra "foreDark" into SleepSettingActivity's public field
 * when ARouter injects the activity, and keeps the field's current value when the extra is absent.
 */
package com.ixlanex.brainmusic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SleepSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SleepSettingActivity substitute = (SleepSettingActivity)target;
    substitute.foreDark = substitute.getIntent().getBooleanExtra("foreDark", substitute.foreDark);
  }
}
