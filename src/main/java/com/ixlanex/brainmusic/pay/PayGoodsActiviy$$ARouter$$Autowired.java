/*
 * Copies ten string extras from the launching Intent into the public fields of a PayGoodsActiviy
 * that have the same names, each field reading the extra whose key equals its name.
 */
package com.ixlanex.brainmusic.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayGoodsActiviy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched on each inject, but no field here reads it, because every injected field is a plain
    // String read with getStringExtra.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target; an extra absent from the Intent
    // leaves its field null, and a repeat call overwrites every field again.
    PayGoodsActiviy substitute = (PayGoodsActiviy)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.originPrice = substitute.getIntent().getStringExtra("originPrice");
    substitute.func_type = substitute.getIntent().getStringExtra("func_type");
    substitute.func_id = substitute.getIntent().getStringExtra("func_id");
    substitute.containsMusicCount = substitute.getIntent().getStringExtra("containsMusicCount");
    substitute.containsMusic = substitute.getIntent().getStringExtra("containsMusic");
    substitute.funcList = substitute.getIntent().getStringExtra("funcList");
    substitute.from_func_type = substitute.getIntent().getStringExtra("from_func_type");
    substitute.from_func_id = substitute.getIntent().getStringExtra("from_func_id");
  }
}
