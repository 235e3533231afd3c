// Stand-in for JDAddressSelector (chihane, not served): a bottom dialog listing one area level at a
// time (province, city, county, street); tapping an item opens its children, the tabs go back up,
// and picking a leaf reports the chain. Data is a JSON array of {id, name, children} nodes (also
// read: area_id/area_name and area_sub/sub/list as children).
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class AreaPickerDialog extends Dialog {
    public interface OnAddressSelectedListener {
        void onAddressSelected(Province province, City city, County county, Street street);
    }

    private final boolean mDarkMode;
    private JSONArray mRoots = new JSONArray();
    private int mLevels;
    private final List<JSONObject> mPath = new ArrayList<>();
    private OnAddressSelectedListener mAddressListener;
    private OnCitySelectedListener mCityListener;
    private LinearLayout mTabs;
    private ListView mList;

    public AreaPickerDialog(Context context, boolean darkMode) {
        super(context);
        mDarkMode = darkMode;
    }

    /** Four levels: province, city, county, street. Throws on data that does not parse. */
    public void initAreaData(String json) throws JSONException {
        mRoots = new JSONArray(json);
        mLevels = 4;
    }

    /** Two levels: province and city. Throws on data that does not parse. */
    public void initCityData(String json) throws JSONException {
        mRoots = new JSONArray(json);
        mLevels = 2;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mAddressListener = listener;
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        mCityListener = listener;
    }

    @Override
    public void show() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mDarkMode ? Color.BLACK : Color.WHITE);
        mTabs = new LinearLayout(getContext());
        mList = new ListView(getContext());
        root.addView(mTabs);
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
        mPath.clear();
        render();
        super.show();
    }

    private static String text(JSONObject node, String... keys) {
        for (String key : keys) if (node.has(key)) return node.optString(key);
        return "";
    }

    private static JSONArray children(JSONObject node) {
        for (String key : new String[]{"children", "area_sub", "sub", "list"}) {
            JSONArray a = node.optJSONArray(key);
            if (a != null) return a;
        }
        return new JSONArray();
    }

    private JSONArray current() {
        return mPath.isEmpty() ? mRoots : children(mPath.get(mPath.size() - 1));
    }

    private void render() {
        int textColor = mDarkMode ? Color.WHITE : Color.BLACK;
        mTabs.removeAllViews();
        for (int i = 0; i <= mPath.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setTextColor(textColor);
            tab.setPadding(24, 24, 24, 24);
            tab.setText(i < mPath.size() ? text(mPath.get(i), "name", "area_name") : "请选择");
            final int level = i;
            tab.setOnClickListener(v -> {
                while (mPath.size() > level) mPath.remove(mPath.size() - 1);
                render();
            });
            mTabs.addView(tab);
        }
        final JSONArray items = current();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) names.add(text(items.optJSONObject(i), "name", "area_name"));
        mList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        mList.setOnItemClickListener((parent, view, position, id) -> {
            mPath.add(items.optJSONObject(position));
            if (mPath.size() < mLevels && children(mPath.get(mPath.size() - 1)).length() > 0) render();
            else deliver();
        });
    }

    private String id(int level) {
        return level < mPath.size() ? text(mPath.get(level), "id", "area_id") : null;
    }

    private String name(int level) {
        return level < mPath.size() ? text(mPath.get(level), "name", "area_name") : null;
    }

    private void deliver() {
        Province province = new Province(id(0), name(0));
        City city = mPath.size() > 1 ? new City(id(1), name(1)) : null;
        if (mLevels == 2) {
            if (mCityListener != null) mCityListener.onCitySelected(province, city, mPath.size() - 1);
        } else if (mAddressListener != null) {
            mAddressListener.onAddressSelected(province, city, mPath.size() > 2 ? new County(id(2), name(2)) : null,
                    mPath.size() > 3 ? new Street(id(3), name(3)) : null);
        }
    }
}
