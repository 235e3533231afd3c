// Stand-in for apng-view (com.github.sahasbhop, not served): a load ended.
package com.github.sahasbhop.apngview.assist;

import android.view.View;

public interface ApngImageLoaderCallback {
    void onLoadFinish(boolean success, String imageUri, View view);
}
