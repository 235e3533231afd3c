/*
 * Copies the launching Intent's extras into AuditionActivity's public input fields when ARouter
 * injection runs on it, using each field's own name as the extra key. String fields become null
 * when their extra is absent.
 */
package com.ixlanex.brainmusic.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuditionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AuditionActivity; anything else fails this cast.
    AuditionActivity substitute = (AuditionActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.origin_price = substitute.getIntent().getStringExtra("origin_price");
    substitute.color = substitute.getIntent().getStringExtra("color");
    substitute.icon = substitute.getIntent().getStringExtra("icon");
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.music_length = substitute.getIntent().getIntExtra("music_length", substitute.music_length);
    substitute.func_type = substitute.getIntent().getStringExtra("func_type");
    substitute.moudleType = substitute.getIntent().getStringExtra("moudleType");
    substitute.func_id = substitute.getIntent().getStringExtra("func_id");
    substitute.func_ids = substitute.getIntent().getStringExtra("func_ids");
    substitute.payProducts = substitute.getIntent().getStringExtra("payProducts");
  }
}
