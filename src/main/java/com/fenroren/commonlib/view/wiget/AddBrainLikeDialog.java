/*
 * Shows a centred dialog where the user names a favourite group of sounds before the caller saves
 * it. onCreate fills up to three sound slots from the bean and prefills a custom name. It also
 * keeps the clear button and the remaining-character counter in step with the input. Commit
 * refuses an empty name and otherwise hands the text to the listener and closes, while cancel only
 * closes.
 */
package com.fenroren.commonlib.view.wiget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.FullScreenDialog;

import java.util.List;

/**
 * 收藏白噪音组合前输入组合名称：shows the group's three sounds (a sound that is not playing is
 * dimmed) and hands the typed name to the listener; the caller stores the favourite.
 */
public class AddBrainLikeDialog extends FullScreenDialog implements View.OnClickListener {

    private final FavouriteBean bean;
    private final Listener listener;
    private EditText etName;
    private ImageView imgClear;
    private TextView tvNum;

    public AddBrainLikeDialog(Context context, FavouriteBean bean, Listener listener) {
        super(context);
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_add_brain_like, null);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.loading_dialog_animation);

        etName = view.findViewById(R.id.et_name);
        imgClear = view.findViewById(R.id.img_clear);
        tvNum = view.findViewById(R.id.tv_input_num);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_commit).setOnClickListener(this);
        setContentView(view);

        int[] imgIds = {R.id.img_1, R.id.img_2, R.id.img_3};
        int[] tvIds = {R.id.tv_1, R.id.tv_2, R.id.tv_3};
        List<FavouriteBean.Item> items = bean.getItems();
        // Fills at most three slots and stops early when the bean has fewer items or none, so
        // unfilled slots keep whatever the layout shows.
        for (int i = 0; i < 3 && items != null && i < items.size(); i++) {
            FavouriteBean.Item item = items.get(i);
            ImageView img = view.findViewById(imgIds[i]);
            TextView tv = view.findViewById(tvIds[i]);
            Glide.with(getContext()).load(item.getImg()).into(img);
            tv.setText(item.getName());
            // Only playing == 1 counts as playing, and any other value dims both image and name to
            // 36% opacity.
            img.setAlpha(item.getPlaying() == 1 ? 1.0f : 0.36f);
            tv.setAlpha(item.getPlaying() == 1 ? 1.0f : 0.36f);
        }

        //默认名称不预填到输入框
        String name = bean.getFav_name();
        // Example: a saved name of 白噪音组合 or 白噪音 leaves the box empty with its hint, while any
        // other non-empty name is put in for editing.
        if (!TextUtils.isEmpty(name) && !"白噪音组合".equals(name) && !"白噪音".equals(name)) {
            etName.setText(name);
        }
        // The watcher is only added below, so this first state of the clear button and counter is
        // set by hand for a prefilled name.
        imgClear.setVisibility(TextUtils.isEmpty(etName.getText()) ? View.GONE : View.VISIBLE);
        // The counter shows 32 minus the length and is blank when empty, so a 2-character name
        // shows 30.
        tvNum.setText(TextUtils.isEmpty(etName.getText()) ? "" : (32 - etName.getText().length()) + "");
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box fires the watcher, which hides this button and blanks the
                // counter.
                etName.setText("");
                etName.requestFocus();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                imgClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // 剩余可输入字数（上限 32）
                tvNum.setText(TextUtils.isEmpty(s) ? "" : (32 - s.length()) + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_commit) {
            String text = etName.getText().toString();
            // Only an empty box is refused with a toast. The text goes to the listener as typed,
            // without trimming.
            if (text.length() == 0) {
                ToastUtils.showWarnToast(getContext(), "请输入组合名称");
                return;
            }
            if (listener != null) {
                // The dialog closes after the listener returns, and also when no listener was
                // given.
                listener.onConfirm(text);
            }
            dismiss();
        }
    }

    public interface Listener {
        void onConfirm(String text);
    }
}
