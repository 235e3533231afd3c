/*
 * Copies the int extras "id" and "type" from the launching intent into an
 * OfficialDetailPlayListActivity. Each field keeps its current value when its extra is absent.
 */
package com.ixlanex.brainmusic.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OfficialDetailPlayListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an OfficialDetailPlayListActivity.
    OfficialDetailPlayListActivity substitute = (OfficialDetailPlayListActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
