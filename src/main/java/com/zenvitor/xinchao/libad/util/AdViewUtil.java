/*
 * Static helpers for ad views: a screen-coordinate hit test and two walks over a ViewGroup's
 * descendants. The walks record each view's class name, id and text in ViewInfo objects, either
 * nested like the hierarchy or flattened into one list.
 */
package com.zenvitor.xinchao.libad.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenroren.commonlib.utils.CoLogger;

import java.util.ArrayList;
import java.util.List;

public class AdViewUtil {

    private AdViewUtil() {
    }

    /**
     * 判断某点的触摸事件是否发生在View内部
     * @param view View对象
     * @param x    点的横坐标
     * @param y    点的纵坐标
     * @return 在View内部返回True
     */
    public static boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        // Position comes from getLocationOnScreen, so x and y must be screen coordinates; size
        // comes from the measured width and height, not the laid-out bounds.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        // Edges are inclusive: a view at (100, 200) measuring 50 by 40 accepts x from 100 to 150
        // and y from 200 to 240.
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    public static void printViewAreaInfo(ViewGroup vg) {

        List<ViewInfo> viewList = new ArrayList<>();
        // vg itself gets no entry; the log shows its descendants, nested through each ViewInfo's
        // toString.
        getAllChileView2Tree(vg, viewList);
        CoLogger.d(viewList.toString());
    }

    public static void getAllChileView2Tree(ViewGroup vg, List<ViewInfo> allChildren) {
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                List<ViewInfo> childChilds = new ArrayList<>();
                // The entry is added before recursion fills its child list, so sibling order
                // follows the view hierarchy.
                allChildren.add(new ViewInfo(child, childChilds));
                // view是ViewGroup的实例，此时需要进行递归
                getAllChileView2Tree((ViewGroup)child, childChilds);
            } else {
                List<ViewInfo> childChilds = new ArrayList<>();
                allChildren.add(new ViewInfo(child, childChilds));
            }
        }
    }

    public static void getAllChileView2List(ViewGroup vg, List<ViewInfo> allChildren) {
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                // view是ViewGroup的实例，此时需要进行递归
                getAllChileView2List((ViewGroup) child, allChildren);
            }
            // Descendants are added before their group, giving post-order: a child group G holding
            // leaf A, followed by leaf B, yields [A, G, B]. Every entry's child list is empty.
            allChildren.add(new ViewInfo(child, new ArrayList<ViewInfo>()));
        }
    }

    public static class ViewInfo {
        private final View view;
        private final String viewName;
        private final long viewId;
        private final String content;
        private final List<ViewInfo> childs;

        public ViewInfo(View view, List<ViewInfo> childs) {
            this.view = view;
            this.viewName = view.getClass().getName();
            // getId returns an int, widened here; a view without an id gives View.NO_ID, which is
            // -1.
            this.viewId = view.getId();
            if (view instanceof TextView) {
                // The text is copied when the ViewInfo is built, so later changes to the TextView
                // are not reflected.
                this.content = ((TextView) view).getText().toString();
            } else {
                this.content = "";
            }
            this.childs = childs;
        }

        public View getView() {
            return view;
        }

        public String getViewName() {
            return viewName;
        }

        public long getViewId() {
            return viewId;
        }

        public String getContent() {
            return content;
        }

        public List<ViewInfo> getChilds() {
            return childs;
        }

        @Override
        public String toString() {
            return "ViewInfo{" +
                    "viewName='" + viewName + '\'' +
                    ", viewId=" + viewId +
                    ", content='" + content + '\'' +
                    ", childs=" + childs +
                    '}';
        }
    }

}
