/*
 * Hosts a ProgressWebView that loads a URL taken from the launching intent and links page scripts
 * to native features: login, payment, sharing, image saving, in-app redirects and a practice audio
 * download. Page calls arrive through MyShareInterface, which is registered under two script
 * names. It either answers directly or stores its arguments in fields and posts a message code
 * with handle, and handler switches on that code. Answers go back to the page through
 * routerResult, which loads a javascript: URL that names the page's callback. The share, login,
 * permission and file-chooser flows finish in the share listener callbacks or in onActivityResult,
 * which read fields set earlier such as shareCbName, mCbName, imgUrl, share_to and share_type.
 */
package com.ixlanex.brainmusic;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ShareModel;
import com.priteza.fenroren.library.model.WebRedirect;
import com.priteza.fenroren.library.model.WebViewSaveImage;
import com.priteza.fenroren.library.model.WebViewShareResult;
import com.priteza.fenroren.library.model.XinChaoJavaScriptRouter;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.ProgressWebView;
import com.ixlanex.brainmusic.adapter.ShareWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.FunctionInfo;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanStudyModel;
import com.ixlanex.brainmusic.model.ShareImageModel;
import com.ixlanex.brainmusic.model.WebViewDoPayment;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscriber;

public class WebViewActivity extends BaseHandlerActivity implements UMShareListener{

	/**
	 * Message codes passed to handle and matched in handler. ID_SAVEIMAGE is the context-menu item
	 * id. The REQUEST_ values and FILECHOOSER_RESULTCODE are request codes matched in
	 * onActivityResult.
	 */
	private static final int SHARE_DIALOG = 513;
	private static final int MSG_WEB_SHARE = 294;
	private static final int MSG_SHARE_IMAGE = 142;
	private static final int MSG_SHARE_ERROR = 439;
	private static final int MSG_SHARE_CANCEL = 440;
	private static final int MSG_SHARE_SUCCESS = 438;
	private static final int MSG_SAVE_IMAGE = 542;
	private static final int USER_LOGIN = 265;
	private static final int WEB_REDIRECT = 721;
	private static final int ID_SAVEIMAGE = 607;
	private static final int REQUEST_PERMISSION_SAVE_IMG = 12;
	private static final int REQUEST_LOGIN = 610;
	public static final int FILECHOOSER_RESULTCODE = 1;

	ProgressWebView webView;
	TextView tvTitle;
	TextView tvGoStudy;
	RelativeLayout layoutWebGoStudy;
	MyImageView imgClose;
	LinearLayout layoutMore;
	/**
	 * Stops downLoadMusic from starting a second download while one runs. The offline and cellular
	 * branches, the etag failure callbacks and the verified-completion callback reset it.
	 */
	private boolean isDownLoading = false;

	/**
	 * Replaced in initView by the webViewUrl intent extra.
	 */
	private String url = "http://www.sleepapp.example/";
	String title = "";

	/**
	 * Headers sent with the later loadUrl calls (new intents, callbacks, redirects). initView puts
	 * the brand id under devid.
	 */
	private Map<String, String> extraHeaders = new HashMap<>();
	/**
	 * True while the practice button panel is shown. It keeps the show and hide animations from
	 * running twice in a row.
	 */
	private boolean webGoStudyIsOpen = false;
	private int humanId;
	/**
	 * Translation the panel had when it was first shown; hiding animates back to it.
	 */
	private float webGoStudyTranslationY;

	private ShareModel shareModel;
	private WebRedirect webRedirect;
	private boolean darkMode;
	/**
	 * Page callback that a finished share is reported to. It is empty when the share started from
	 * the native share button.
	 */
	private String shareCbName;
	/**
	 * Callback name kept across the login activity round trip, so a REQUEST_LOGIN result can still
	 * answer the page.
	 */
	private String mCbName;

	void onClickTitle() {
		webView.scrollTo(0, 0);
	}

	/**
	 * Looks up the HumanListModel for humanId in Realm. When its file exists, it posts a
	 * HumanStudyModel on the Otto bus and finishes 300 ms later; when the file is missing, it
	 * downloads first. With no stored record the tap does nothing.
	 */
	public void onClickGoStudy() {

		if (realm.where(HumanListModel.class).equalTo("id", humanId).findAll().size() > 0) {
			final HumanListModel humanListModel = realm.where(HumanListModel.class).equalTo("id", humanId).findFirst();
			if (!humanListModel.isExist()) {
				downLoadMusic(humanListModel);
				return;
			}
			OttoBus.getInstance().post(new HumanStudyModel(realm.where(HumanListModel.class).equalTo("id", humanId).findFirst()));
			Utils.delayLoad(300, new Observer<Long>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onNext(Long aLong) {
					finish();
				}
			});

		}
	}

	/**
	 * Downloads the practice audio to the model's real path, shows progress in the button text,
	 * and checks the file by etag through XinChaoFileDownloadListener. Offline it stops with a
	 * toast. On mobile data without the saved cellularDataDownload choice it asks first;
	 * confirming stores the choice and calls this method again.
	 */
	private void downLoadMusic(final HumanListModel humanListModel) {
		if (isDownLoading) {
			return;
		}
		isDownLoading = true;
		tvGoStudy.setText("正在下载：0%");
		if (!NetUtils.isConnected(this)) {
			Utils.showToast(this, getResources().getString(R.string.str_tips_disconnect_download_fail));
			tvGoStudy.setText("马上开始练习");
			isDownLoading = false;
			return;
		}
		if (NetUtils.isConnected(this) && !NetUtils.isWifi(this) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)){
			// allow the confirmed retry below to start a new download
			tvGoStudy.setText("马上开始练习");
			isDownLoading = false;
			Utils.showSettingCellularDataDownloadDialog(this, new Utils.OnDialogCommitClick() {
				@Override
				public void onClick() {
					BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
					downLoadMusic(humanListModel);
				}
			});
			return;
		}
		final String resultPath = humanListModel.getRealPath();
		List<DownLoadModel> fileDownLoads = new ArrayList<>();
		// The one-entry list gives the listener the URL, target path and expected etag that it
		// checks after completion.
		fileDownLoads.add(new DownLoadModel(humanListModel.getMusicurl(), resultPath, humanListModel.getMusicurl_etag()));
		FileDownloader.getImpl().create(humanListModel.getMusicurl()).setPath(resultPath)
				.setListener(new XinChaoFileDownloadListener(this, fileDownLoads) {
					@Override
					public void totalProgress(float progress) {

					}

					@Override
					protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

					}

					@Override
					protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
						// Whole percent of bytes received, truncated: 512 of 2048 bytes shows 25%.
						tvGoStudy.setText("正在下载：" + (long) ((float) soFarBytes / totalBytes * 100f) + "%");
					}

					@Override
					protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

					}

					// Reached only after the etag matches, so the study event is posted only for a
					// verified file.
					@Override
					public void onCompleteAndEtagTrue(BaseDownloadTask task) {
						//文件下载完毕，并校验文件后etag一致回调
						OttoBus.getInstance().post(new HumanStudyModel(realm.where(HumanListModel.class).equalTo("id", humanId).findFirst()));
						Utils.delayLoad(300, new Observer<Long>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onNext(Long aLong) {
								finish();
							}
						});
						isDownLoading = false;
					}

					// Etag mismatch: the button goes back to its idle label and the guard is
					// cleared so the user can tap again.
					@Override
					public void onDownloadEtagNotEquals(BaseDownloadTask task) {
						Utils.showToast(WebViewActivity.this, WebViewActivity.this.getResources().getString(R.string.str_tips_download_fail));
						tvGoStudy.setText("马上开始练习");
						isDownLoading = false;
					}

					// Same reset as a mismatch, with a different toast, when the etag check itself
					// fails.
					@Override
					public void checkEtagError(BaseDownloadTask task) {
						Utils.showToast(WebViewActivity.this, WebViewActivity.this.getResources().getString(R.string.str_tips_download_file_etag_fail));
						tvGoStudy.setText("马上开始练习");
						isDownLoading = false;
					}

					@Override
					protected void warn(BaseDownloadTask task) {

					}

					@Override
					protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

					}

					@Override
					protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

					}

					@Override
					protected void blockComplete(BaseDownloadTask task) {

					}
				}).start();
	}

	/**
	 * Title back button. It steps back in web history and then shows the close button, so the user
	 * can leave in one tap from a deeper page. With no history it finishes.
	 */
	void back() {
		if (webView.canGoBack()) {
			webView.goBack();
			imgClose.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	void close() {
		finish();
	}


	/**
	 * The theme comes from the AppDarkMode preference and is set before setContentView, so the
	 * inflated layout resolves the dark or day attributes. darkMode is kept for the status bar
	 * setup in initView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
		if (darkMode) {
			setTheme(R.style.AppTheme_Dark);
		} else {
			setTheme(R.style.AppTheme_Day);
		}
		setContentView(R.layout.activity_webview);
	}

	/**
	 * Does the work for codes posted with handle: share prompts and share results, the image-save
	 * permission request, login followed by a reload, and native redirects.
	 */
	@Override
	protected void handler(int msg) {
		switch (msg) {
			case MSG_WEB_SHARE:
				loadShare();
				break;
			case MSG_SHARE_IMAGE:
				showShareDialog(shareImageUrl);
				break;
			case MSG_SHARE_SUCCESS:
				Utils.showToast(this, getStringRes(R.string.str_share_success));
				shareCallBack();
				break;
			case MSG_SHARE_ERROR:
				Utils.showToast(this, getStringRes(R.string.str_share_error));
				break;
			case MSG_SHARE_CANCEL:
				Utils.showToast(this, getStringRes(R.string.str_share_cancel));
				break;
			case SHARE_DIALOG:
				showShareDialog(null);
				break;
			case MSG_SAVE_IMAGE:
				// Asks for save permission through a dialog activity. The answer returns as
				// REQUEST_PERMISSION_SAVE_IMG, and saveImage runs only on RESULT_OK with imgUrl
				// set.
				startActivityForResult(new Intent(this, PermissionRequestDialogActivity.class).putExtra("permissionType", 10),
						REQUEST_PERMISSION_SAVE_IMG);
				break;
			case USER_LOGIN:
				if (!FenroRenUtils.isLogin()) {
					loginRequest("");
				}else{
					try {
						String url = redirect + "&htid=" + BaseApplicationLike.getInstance().getMember().getId();
						webView.loadUrl(url, extraHeaders);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case WEB_REDIRECT:
				// webRedirect was set by the bridge's redirect method. Its target becomes the
				// MessageMetaData code for AppJumpUtils, and the activity finishes afterwards when
				// isReturnClose is true.
				if (webRedirect != null){
					System.out.println("redirect:" + webRedirect.getTo());
					MessageMetaData messageMetaData = new MessageMetaData();
					messageMetaData.setCode(webRedirect.getTo());
					AppJumpUtils.jump(this,messageMetaData,false);
					if (webRedirect.isReturnClose()){
						finish();
					}
				}
				break;
		}

	}

	/**
	 * Starts LoginUtils.doLogin from a zero-delay delayLoad callback. cbName is stored in mCbName
	 * so that a REQUEST_LOGIN result can answer the page too. An empty cbName means no answer is
	 * sent.
	 */
	private void loginRequest(final String cbName) {
		Utils.delayLoad(0, new Subscriber<Long>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Long aLong) {
				mCbName = cbName;
				LoginUtils.doLogin(WebViewActivity.this, new LoginUtils.OnLoginListener() {
					@Override
					public void needShowLoadingDialog() {
						showLoadingDialog();
					}

					@Override
					public void needDismissLoadingDialog() {
						dismissLoadingDialog();

					}

					@Override
					public void loginSuccess() {
						if (!TextUtils.isEmpty(cbName)) {
							routerResult(cbName, "Login");
						}
					}

					@Override
					public void loginFail() {

					}
				}, REQUEST_LOGIN,cbName);
			}
		});
	}

	@Override
	protected void initView() {
		extraHeaders.put("devid", String.valueOf(CommonUtils.getBrandId(this)));
		TypedValue typedValue = new TypedValue();
		// Resolves the theme's list background colour so the status bar matches the day or dark
		// theme. Light status-bar mode is used only when darkMode is off.
		getTheme().resolveAttribute(R.attr.color_main_list_bg, typedValue, true);
		StatusBarUtils.statusBarLightMode(this, !darkMode);
		Utils.setStatusBarColor(this, ContextCompat.getColor(this, typedValue.resourceId));
		try {
			shareModel = new ShareModel();
			// Splits off the fragment so parameters can be added before it. Only the first two '#'
			// pieces are kept: a#b#c becomes url a with anchor #b.
			url = getIntent().getStringExtra("webViewUrl");
			String anchor = "";
			if (url.contains("#")) {
				String[] urls = url.split("#");
				url = urls[0];
				anchor = "#" + urls[1];
			}
			if (StringUtils.isHave(url, "rotate-award")) {
				if (StringUtils.isHave(url, "?")) {
					url += getAward();
				} else {
					url += "?" + getAward();
				}
				System.out.println(url);
			}
			url += anchor;

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		loadWebView();
		// Two instances of the same bridge class under two script names, so pages using either
		// name reach the same methods.
		webView.addJavascriptInterface(new MyShareInterface(), "XinchaoApp");
		webView.addJavascriptInterface(new MyShareInterface(), "xinchao_app");
		webView.setActivity(this);
		// A long press on the web view calls onCreateContextMenu, which offers saving a pressed
		// image.
		registerForContextMenu(webView);
		// The more/share area shows only when the webViewHideShare extra is true. Type 1 hides it,
		// and the title, in every case.
		if (getIntent().getBooleanExtra("webViewHideShare", false))
			layoutMore.setVisibility(View.VISIBLE);
		else
			layoutMore.setVisibility(View.INVISIBLE);
		if (getIntent().getIntExtra("type", 0) == 1) {
			layoutMore.setVisibility(View.INVISIBLE);
			tvTitle.setVisibility(View.INVISIBLE);
		}
		// When humanId is 0, including when the extra is absent, the practice button never appears
		// on scroll, because onSChanged requires humanId > 0.
		humanId = getIntent().getIntExtra("humanId", 0);
		// On type 1 pages with no vertical scrollbar, the user cannot scroll to the bottom, so the
		// practice button is shown once the page finishes loading.
		webView.setPageFinishListener(new ProgressWebView.PageFinishListener() {
			@Override
			public void onPageFinish() {
				// webView is null after onDestroy, so late callbacks stop here.
				if (null == webView) {
					return;
				}
				if (getIntent().getIntExtra("type", 0) == 1) {
					if (!webView.existVerticalScrollbar()) {
						playShowStudyButtonAnimator();
					}
				}
			}
		});

	}

	@Override
	protected void setListener() {
		webView.setOnTitleReceiveHandler(new ProgressWebView.WebTitleReceiveHandler() {
			@Override
			public void handleTitle(String title) {
				// A webViewTitle extra overrides the page title. Only the page title is stored in
				// the title field, which serves as a fallback when sharing.
				if (TextUtils.isEmpty(getIntent().getStringExtra("webViewTitle"))) {
					tvTitle.setText(title);
					WebViewActivity.this.title = title;
				} else {
					tvTitle.setText(getIntent().getStringExtra("webViewTitle"));
				}
			}

			@Override
			public void onReceiveShareInfo(ShareModel shareModel) {
				WebViewActivity.this.shareModel = shareModel;
				// Opens the share dialog when share info arrived or at least a page title is
				// known.
				if (WebViewActivity.this.shareModel != null || !StringUtils.isEmpty(WebViewActivity.this.title)) {
					handle(SHARE_DIALOG);
				}
			}
		});
		webView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

			@Override
			public void onSChanged(int l, int t, int oldl, int oldt) {
				if (null == webView) {
					return;
				}
				// Distance from the bottom of the visible area to the end of the scaled content.
				// With content height 1000, scale 2, view height 1500 and scrollY 460: 2000 − 1960
				// = 40 < 50, so the button slides in (if humanId > 0); scrolling up hides it
				// again.
				if ((webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY()) < 50f) && humanId > 0) {
					playShowStudyButtonAnimator();
				} else {
					playHideStudyButtonAnimator();
				}
			}

		});
	}

	/**
	 * Saves the panel's current translation and slides it to 0 over 300 ms. Hide slides back to
	 * the saved value, so a hide must follow a show, which webGoStudyIsOpen ensures.
	 */
	private void playShowStudyButtonAnimator() {
		if (webGoStudyIsOpen) {
			return;
		}
		webGoStudyIsOpen = true;
		webGoStudyTranslationY = layoutWebGoStudy.getTranslationY();
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layoutWebGoStudy, "TranslationY",
				webGoStudyTranslationY, 0f);
		objectAnimator.setDuration(300);
		objectAnimator.start();
	}

	private void playHideStudyButtonAnimator() {
		if (!webGoStudyIsOpen) {
			return;
		}
		webGoStudyIsOpen = false;
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layoutWebGoStudy, "TranslationY",
				0f, webGoStudyTranslationY);
		objectAnimator.setDuration(300);
		objectAnimator.start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// A new intent either POSTs the post data to webViewUrlPost, when both extras are
			// non-empty, or loads webViewUrl with extraHeaders. With neither extra the page stays
			// as it is. Only the POST branch updates the url field.
			if (!TextUtils.isEmpty(intent.getStringExtra("webViewUrlPost")) && !TextUtils.isEmpty(intent.getStringExtra("webViewUrlPostData"))) {
				url = intent.getStringExtra("webViewUrlPost");
				webView.postUrl(url, intent.getStringExtra("webViewUrlPostData").getBytes());
			} else {
				String webViewUrl = intent.getStringExtra("webViewUrl");
				if (!TextUtils.isEmpty(webViewUrl)) {
					webView.loadUrl(webViewUrl, extraHeaders);
				}
			}
		}
	}

	private void loadWebView() {
		// Mixed content mode was added in API 21, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDefaultFontSize(18);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setAllowContentAccess(true);
		// 设置插件可用
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setTextZoom(100);

		// Downloads are handed to another app. Links that are not http or https are dropped.
		// Others get getAward appended after & or ?, depending on whether a query exists, and are
		// opened with ACTION_VIEW.
		webView.setDownloadListener((String downLoadUrl, String s1, String contentDisposition, String mimetype, long contentLength) -> {
			if (downLoadUrl == null || (!downLoadUrl.startsWith("http://") && !downLoadUrl.startsWith("https://"))) {
				return;
			}
			String newUrl = Utils.isHave(downLoadUrl, "?") ? downLoadUrl + "&" + getAward() : downLoadUrl + "?" + getAward();
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
		});
		// The first load follows the same rule as onNewIntent: POST when both post extras are set,
		// otherwise GET with a devid header map.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("webViewUrlPost")) && !TextUtils.isEmpty(getIntent().getStringExtra("webViewUrlPostData"))) {
			url = getIntent().getStringExtra("webViewUrlPost");
			webView.postUrl(url, getIntent().getStringExtra("webViewUrlPostData").getBytes());
		} else {
			Map<String, String> params = new HashMap<>();
			params.put("devid", String.valueOf(CommonUtils.getBrandId(this)));
			webView.loadUrl(url, params);
		}
	}


	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key walks web history first. While a loading dialog is showing, it goes
		// straight to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isLoadingDialogShowing()) {
				return super.onKeyDown(keyCode, event);
			}
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	void onClickShare() {
		// Clearing shareCbName stops a share from the native button from answering a page callback
		// left over from an earlier script share.
		shareCbName = "";
		loadShare();
	}

	private void loadShare() {
		// Runs script on the page that passes window.local_obj.checkShareInfo whether any element
		// named xinchao_share exists.
		webView.loadUrl("javascript:window.local_obj.checkShareInfo(document.getElementsByName('xinchao_share').length>0);");
	}

	/**
	 * Bottom dialog of share targets at full display width, in a four-column grid that does not
	 * scroll. A non-null imgUrl shares that image; null shares the page as a link. Ids 1 to 5 map
	 * to WEIXIN, WEIXIN_CIRCLE, SINA, QQ and QZONE, and 7 maps to the system share sheet. Any
	 * other id returns and leaves the dialog open.
	 */
	private void showShareDialog(final String imgUrl) {
		View dialogView = View.inflate(this, R.layout.dialog_gen_share, null);
		final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
		Window dialogWindow = loadingDialog.getWindow();
		dialogWindow.setBackgroundDrawableResource(R.color.transparent);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.loading_dialog_animation);
		loadingDialog.setContentView(dialogView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));

		RecyclerView rvMenu = (RecyclerView) dialogView.findViewById(R.id.rv_menu);
		ShareWayAdapter shareWayAdapter = new ShareWayAdapter(this, true);
		rvMenu.setLayoutManager(new GridLayoutManager(this, 4) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		rvMenu.setAdapter(shareWayAdapter);
		shareWayAdapter.setOnItemClickListener(new ShareWayAdapter.OnItemClickListener() {
			@Override
			public void onClick(int mediaId) {
				switch (mediaId) {
					case 1:
						share(SHARE_MEDIA.WEIXIN, imgUrl);
						loadingDialog.dismiss();
						break;
					case 2:
						share(SHARE_MEDIA.WEIXIN_CIRCLE, imgUrl);
						loadingDialog.dismiss();
						break;
					case 3:
						share(SHARE_MEDIA.SINA, imgUrl);
						loadingDialog.dismiss();
						break;
					case 4:
						share(SHARE_MEDIA.QQ, imgUrl);
						loadingDialog.dismiss();
						break;
					case 5:
						share(SHARE_MEDIA.QZONE, imgUrl);
						loadingDialog.dismiss();
						break;
					case 7:
						shareBySystemWay();
						loadingDialog.dismiss();
						break;
					default:
						return;
				}
				loadingDialog.dismiss();
			}
		});
		loadingDialog.setCanceledOnTouchOutside(true);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		loadingDialog.getWindow().setAttributes(lp);
		loadingDialog.show();

	}

	/**
	 * The shared text is name, a newline, then url. Without a shareModel, the web view's msg title
	 * and link are used, falling back to the page title and current URL. With a shareModel whose
	 * type1 is null, name stays empty and url stays the current URL.
	 */
	private void shareBySystemWay() {
		String url = webView.getUrl();
		String name = "";
		if (shareModel == null) {
			name = TextUtils.isEmpty(webView.getMsg_title()) ? title : webView.getMsg_title();
			url = TextUtils.isEmpty(webView.getMsg_link()) ? webView.getUrl() : webView.getMsg_link();
			share_link = webView.getUrl();
		} else {
			if (shareModel.getType1() != null) {
				name = shareModel.getType1().getTitle();
				url = shareModel.getType1().getLink();
				share_link = shareModel.getType1().getLink();
			}
		}
		Utils.shareBySystemWay(this, name + "\n" + url);
	}

	/**
	 * Set by share and shareBySystemWay. share_type and share_to are returned to the page in the
	 * Share answer as a WebViewShareResult.
	 */
	int share_to;
	int share_type;
	final int share_source = 1;
	final int share_platform = 1;
	String share_link;
	int share_state;

	private void share(SHARE_MEDIA share_media, String imgUrl) {
		// share_to codes sent to the page: WEIXIN 1, WEIXIN_CIRCLE 2, QZONE 3, QQ 4, SINA 5. Any
		// other platform keeps 1.
		share_to = 1;
		switch (share_media) {
			case SINA:
				share_to = 5;
				break;
			case QQ:
				share_to = 4;
				break;
			case QZONE:
				share_to = 3;
				break;
			case WEIXIN:
				share_to = 1;
				break;
			case WEIXIN_CIRCLE:
				share_to = 2;
				break;
			default:
				break;
		}
		ShareAction shareAction = new ShareAction(this);
		shareAction.setPlatform(share_media);
		shareAction.setCallback(this);
		// With an image URL the share is an image and share_type is 2. A data: URL is decoded from
		// the text after its last comma: data:image/png;base64,AAAA yields AAAA. Data that does
		// not decode shows a toast and nothing is shared.
		if (!TextUtils.isEmpty(imgUrl)) {
			UMImage umImage;
			if (imgUrl.startsWith("data:")) {
				String[] datas = imgUrl.split(",");
				String base64 = datas[datas.length - 1];
				Bitmap bitmap = base64ToBitmap(base64);
				if (bitmap == null) {
					Utils.showToast(this, getStringRes(R.string.str_tips_image_save_fail));
					return;
				}
				umImage = new UMImage(this, bitmap);
			} else {
				umImage = new UMImage(this, imgUrl);
			}
			shareAction.withMedia(umImage);
			share_type = 2;
		} else {
			share_type = 1;
			if (shareModel == null) {
				UMImage umImage = new UMImage(this, R.mipmap.ic_launcher);
				String desc = "";
				String title = "";
				String url = "";
				if (!TextUtils.isEmpty(webView.getMsg_desc())) {
					desc = webView.getMsg_desc();
				}
				if (!TextUtils.isEmpty(webView.getMsg_title())) {
					title = webView.getMsg_title();
				} else {
					title = this.title;
				}
				if (!TextUtils.isEmpty(webView.getMsg_link())) {
					url = webView.getMsg_link();
				} else {
					url = webView.getUrl();
				}
				UMWeb umWeb = new UMWeb(url);
				umWeb.setTitle(title);
				desc += share_media == SHARE_MEDIA.SINA ? "@小睡眠APP" : "";
				umWeb.setDescription(desc);
				umWeb.setThumb(umImage);
				shareAction.withMedia(umWeb);
				share_link = webView.getUrl();

			} else {
				// With a shareModel but no type1, no media is attached before share() runs.
				if (shareModel.getType1() != null) {
					UMImage umImage = TextUtils.isEmpty(shareModel.getType1().getImgUrl()) ?
							new UMImage(this, R.mipmap.ic_launcher) : new UMImage(this, shareModel.getType1().getImgUrl());
					UMWeb umWeb = new UMWeb(shareModel.getType1().getLink());
					umWeb.setTitle(shareModel.getType1().getTitle());
					String desc = shareModel.getType1().getDesc();
					desc += share_media == SHARE_MEDIA.SINA ? " @小睡眠APP" : "";
					umWeb.setDescription(desc);
					umWeb.setTitle(shareModel.getType1().getTitle());
					umWeb.setThumb(umImage);
					shareAction.withMedia(umWeb);
					share_link = shareModel.getType1().getLink();
				}
			}
		}
		shareAction.share();
	}

	/**
	 * Device and channel identifiers as a query fragment whose parameters each start with &, so
	 * callers add it after an existing query or after ?. It is empty until the
	 * HAS_SHOW_PRIVACY_DIALOG preference is true.
	 */
	private String getAward() {
		if (!BaseApplicationLike.getInstance().sp.getBoolean("HAS_SHOW_PRIVACY_DIALOG", false)) {
			return "";
		}
		return "&awarder_mac=" + FenroRenConfig.getAndroidId(this) +
				"&awarder_secure=" + FenroRenConfig.getAndroidSecure(this)
				+ "&apk_source=" + CommonUtils.getChannelName(this)
				+ "&platformid=" + getStringRes(R.string.PLATFORM_ID)
				+ "&packageid=" + getStringRes(R.string.PACKAGE_ID)
				+ "&sourceid=" + CommonUtils.getChannelId(this)
				+ "&devid=" + CommonUtils.getBrandId(this);
	}

	private void shareCallBack() {
		if (!TextUtils.isEmpty(shareCbName)) {
			routerResult(shareCbName, "Share");
		}
	}

	private void routerResult(String cbName, String method) {
		routerResult(cbName, method, true);
	}

	/**
	 * Builds the JSON answer for a bridge method and sends it to the page as
	 * Xinchao.Web.<cbName>(null, answer). Nothing is sent when cbName or method is empty, when
	 * serialising throws, or for Login while logged out. getEnv, getApiList, Login and Share pass
	 * a JSON object. updateApp, isLogin, paymentCall and Redirect are serialised twice, so the
	 * page receives a JSON string literal that holds the object text.
	 */
	private void routerResult(final String cbName, String method, boolean result) {
		if (TextUtils.isEmpty(cbName) || TextUtils.isEmpty(method)) {
			return;
		}
		String outResult = "";
		switch (method) {
			case "getEnv":
				// Until the privacy dialog has been shown, getEnv answers with status 2 and an
				// empty object.
				if (!BaseApplicationLike.getInstance().sp.getBoolean("HAS_SHOW_PRIVACY_DIALOG", false)) {
					outResult = JSON.toJSONString(new JsonResult(2, "调用失败", new Object()));
					break;
				}
				try {
					outResult = JSON.toJSONString(new JsonResult(1, "成功", XinChaoJavaScriptRouter.getEnvironment(this)));
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				break;
			case "updateApp":
				try {
					outResult = JSON.toJSONString(result ? new JsonResult(1, "调用成功", new Object())
							: new JsonResult(2, "调用失败", new Object()));
					outResult = JSON.toJSONString(outResult);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				break;
			case "getApiList":
				try {
					outResult = JSON.toJSONString(new JsonResult(1, "成功", XinChaoJavaScriptRouter.getApiList()));
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				break;
			case "isLogin":
				try {
					outResult = JSON.toJSONString(result ? new JsonResult(1, "已登录", new Object())
							: new JsonResult(2, "未登录", new Object()));
					outResult = JSON.toJSONString(outResult);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				break;
			case "Login":
				if (!FenroRenUtils.isLogin()) {
					return;
				}
				try {
					outResult = JSON.toJSONString(new JsonResult(1, "成功", BaseApplicationLike.getInstance().getMember()));
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				break;
			case "Share":
				try {
					outResult = JSON.toJSONString(new JsonResult(1, "成功", new WebViewShareResult(share_type, share_to)));
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				break;
			case "paymentCall":
				outResult = result ? JSON.toJSONString(JSON.toJSONString(new JsonResult(1, "成功", new Object()))) :
						JSON.toJSONString(JSON.toJSONString(new JsonResult(2, "失败", new Object())));
				break;
			case "Redirect":
				outResult = result ? JSON.toJSONString(JSON.toJSONString(new JsonResult(1, "成功", new Object()))) :
						JSON.toJSONString(JSON.toJSONString(new JsonResult(2, "失败", new Object())));
				break;
		}

		final String finalResult = outResult;
		// The script loads from a zero-delay delayLoad callback. For cbName cb1 it is
		// javascript:Xinchao.Web.cb1(null,{...});.
		Utils.delayLoad(0, new Observer<Long>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Long aLong) {
				String jsCode = "javascript:Xinchao.Web." + cbName + "(null," + finalResult + ");";
				Log.e("FenroRen response:", jsCode);
				webView.loadUrl(jsCode, extraHeaders);
			}
		});
	}

	@Override
	public boolean canStatics() {
		return false;
	}

	private String imgUrl;
	private String shareImageUrl = "";
	private String redirect = "";

	/**
	 * Only hits of IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE get the save item. Choosing it stores the
	 * hit's extra in imgUrl and posts MSG_SAVE_IMAGE, which asks for permission before saveImage
	 * runs.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		if (v instanceof WebView) {
			final WebView.HitTestResult result = ((WebView) v).getHitTestResult();
			MenuItem.OnMenuItemClickListener onMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					switch (item.getItemId()) {
						case ID_SAVEIMAGE:
							imgUrl = result.getExtra();
							handle(MSG_SAVE_IMAGE);
							break;
						default:
							break;
					}
					return true;
				}
			};
			if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
					result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
				menu.setHeaderTitle(R.string.app_image_options);
				menu.add(0, ID_SAVEIMAGE, 0, R.string.app_image_options_save_image)
						.setOnMenuItemClickListener(onMenuItemClickListener);
			}
		}
	}

	/**
	 * BitmapFactory returns null when the bytes do not form a decodable image, which both callers
	 * check.
	 */
	public Bitmap base64ToBitmap(String base64) {
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * Saves to the path from StressConfig.getScreenShotName. data: URLs are decoded and written
	 * directly; any other URL is downloaded to that path by FileDownloader. After a successful
	 * save, a media-scan broadcast makes the file visible to gallery apps.
	 */
	private void saveImage(String imgUrl) {
		final String bitmapName = StressConfig.getScreenShotName();
		if (imgUrl.startsWith("data:")) {
			String[] datas = imgUrl.split(",");
			String base64 = datas[datas.length - 1];
			Bitmap bitmap = base64ToBitmap(base64);
			if (bitmap == null) {
				Utils.showToast(this, getStringRes(R.string.str_tips_image_save_fail));
				return;
			}
			try {
				Utils.savePic(bitmap, new File(bitmapName));
				Utils.showToast(this, getStringRes(R.string.str_tips_image_save_path) + bitmapName);
				bitmap.recycle();
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(bitmapName))));
			} catch (Exception e) {
				Utils.showToast(this, getStringRes(R.string.str_tips_image_save_fail));
			} finally {
				bitmap.recycle();
			}
			return;
		}
		FileDownloader.getImpl().create(imgUrl).setPath(bitmapName).setListener(new FileDownloadListener() {
			@Override
			protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void completed(BaseDownloadTask task) {
				Utils.showToast(WebViewActivity.this, getStringRes(R.string.str_tips_image_save_path) + bitmapName);
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(bitmapName))));
			}

			@Override
			protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void error(BaseDownloadTask task, Throwable e) {
				e.printStackTrace();
				Utils.showToast(WebViewActivity.this, getStringRes(R.string.str_tips_image_save_fail));
			}

			@Override
			protected void warn(BaseDownloadTask task) {

			}

			@Override
			protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

			}

			@Override
			protected void blockComplete(BaseDownloadTask task) {

			}
		}).start();
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {

	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {

	}

	/**
	 * A successful share posts MSG_SHARE_SUCCESS, which shows a toast and answers shareCbName when
	 * a page asked for the share.
	 */
	@Override
	public void onResult(SHARE_MEDIA share_media) {
		handle(MSG_SHARE_SUCCESS);
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		throwable.printStackTrace();
		handle(MSG_SHARE_ERROR);
	}

	/**
	 * Prices with exactly two decimals: 9.9 gives 9.90 and 12 gives 12.00.
	 */
	private DecimalFormat df = new DecimalFormat("#####0.00");

	/**
	 * GETs func/info with func_type, func_id and a ver header. On status 1 with data that parses,
	 * it opens PayGoodsDialog with the formatted current and original prices, and unlockSuccess
	 * answers paymentCall with true. A request error, any other status or missing data answers
	 * false.
	 */
	private void payForFunc(String funcId, String funcType, final String cbName) {
		String payForFuncUrl = FenroRenConfig.getUrl(this, "func/info");
		Map<String, String> params = new HashMap<>();
		Map<String, String> headers = new HashMap<>();
		params.put("func_type", funcType);
		params.put("func_id", funcId);
		headers.put("ver", "1");
		final String finalFuncId = funcId;
		final String finalFuncType = funcType;
		HttpUtils.getByMap(this, payForFuncUrl, params, headers, new JsonResultSubscriber(WebViewActivity.this) {
			@Override
			public void onCompleted() {
				super.onCompleted();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				routerResult(cbName, "paymentCall", false);
			}

			@Override
			public void onNext(JsonResult jsonResult) {
				super.onNext(jsonResult);
				if (jsonResult.getStatus() == 1) {
					// The generic payload is serialised and parsed again to turn it into a
					// FunctionInfo.
					FunctionInfo functionInfo = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), FunctionInfo.class);
					if (functionInfo != null) {
						new PayGoodsDialog(WebViewActivity.this, WebViewActivity.this, 0, "", functionInfo.getTitle(), df.format(functionInfo.getPrice()), df.format(functionInfo.getPriceOrigin()), finalFuncType, finalFuncId, "").setUnlockListener(new PayGoodsDialog.UnlockListener() {
							@Override
							public void unlockSuccess() {
								routerResult(cbName, "paymentCall", true);
							}
						}).show();
						return;
					}
					routerResult(cbName, "paymentCall", false);
				} else {
					routerResult(cbName, "paymentCall", false);
				}


			}
		});
	}

	/**
	 * Methods here are called from page script through the two registered names, on the WebView's
	 * bridge thread rather than the UI thread. Each one returns at once unless webView.isAppPage()
	 * is true. It then parses JSON arguments with fastjson and either answers through routerResult
	 * or hands the work to the activity.
	 */
	final class MyShareInterface {
		@JavascriptInterface
		public void callRouter(String data, final String cbName) {
			if (!webView.isAppPage()) return;
			if (TextUtils.isEmpty(data)) {
				return;
			}
			XinChaoJavaScriptRouter xinChaoJavaScriptRouter = JSON.parseObject(data, XinChaoJavaScriptRouter.class);
			if (xinChaoJavaScriptRouter == null || TextUtils.isEmpty(xinChaoJavaScriptRouter.getMethod())) {
				return;
			}
			switch (xinChaoJavaScriptRouter.getMethod()) {
				case "getEnv":
					routerResult(cbName, "getEnv");
					break;
				case "getApiList":
					routerResult(cbName, "getApiList");
					break;
				case "closeWindow":
					finish();
					break;
				case "updateApp":
					// Opens the store page for this package and answers with whether the jump
					// succeeded.
					Utils.delayLoad(0, new Observer<Long>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onNext(Long aLong) {
							boolean isJump = Utils.jumpToMarket(WebViewActivity.this, "market://details?id=" + getPackageName());
							routerResult(cbName, "updateApp", isJump);
						}
					});
					break;
				case "isLogin":
					routerResult(cbName, "isLogin", FenroRenUtils.isLogin());
					break;
				case "Login":
					// When logged in, it answers now with the member data. Otherwise it starts
					// login, and the answer comes from loginSuccess or from the REQUEST_LOGIN
					// result.
					if (FenroRenUtils.isLogin()) {
						routerResult(cbName, "Login");
						break;
					} else {
						loginRequest(cbName);
					}
					break;
				case "paymentCall":
					// data is round-tripped through JSON to get a typed WebViewDoPayment.
					WebViewDoPayment webViewDoPayment = JSON.parseObject(JSON.toJSONString(xinChaoJavaScriptRouter.getData()), WebViewDoPayment.class);
					payForFunc(webViewDoPayment.getFunc_id(), webViewDoPayment.getFunc_type(), cbName);
					break;
				case "Redirect":
					// Jumps through AppJumpUtils and answers Redirect with true or false. On
					// success, codes 10008 and 1053 also load activity_link in this web view, and
					// close == 1 finishes the activity.
					final WebViewRedirect redirect = JSON.parseObject(JSON.toJSONString(xinChaoJavaScriptRouter.getData()), WebViewRedirect.class);
					if (redirect != null) {
						Utils.delayLoad(0, new Observer<Long>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onNext(Long aLong) {
								System.out.println("redirect:" + redirect.getCode());
								AppJumpUtils.jump(WebViewActivity.this, redirect, true, new AppJumpUtils.OnCallListener() {
									@Override
									public void onSuccess(Object o) {
										routerResult(cbName, "Redirect", true);
										if (redirect.getCode() == 10008||redirect.getCode() == 1053) {
											webView.loadUrl(redirect.getActivity_link(), extraHeaders);
										}
										if (redirect.getClose() == 1) {
											finish();
										}
									}

									@Override
									public void onFail() {
										routerResult(cbName, "Redirect", false);

									}
								}, "");
							}
						});
					}
					break;
				case "Share":
					// Stored before sharing so the success callback can answer this callback.
					// shareType 3 with an image URL shares the image; anything else, including
					// data that does not parse, shares the page.
					shareCbName = cbName;
					ShareImageModel shareImageModel = JSON.parseObject(JSON.toJSONString(xinChaoJavaScriptRouter.getData()), ShareImageModel.class);
					if (shareImageModel == null) {
						handle(MSG_WEB_SHARE);
						break;
					}
					if (shareImageModel.getShareType() == 3 && !TextUtils.isEmpty(shareImageModel.getImgUrl())) {
						shareImageUrl = shareImageModel.getImgUrl();
						handle(MSG_SHARE_IMAGE);
					} else {
						handle(MSG_WEB_SHARE);
					}
					break;
				case "savePic":
					WebViewSaveImage webViewSaveImage = JSON.parseObject(JSON.toJSONString(xinChaoJavaScriptRouter.getData()), WebViewSaveImage.class);
					if (webViewSaveImage == null || TextUtils.isEmpty(webViewSaveImage.getImgUrl())) {
						break;
					}
					// Follows the context-menu path: imgUrl is saved once the permission activity
					// returns OK.
					imgUrl = webViewSaveImage.getImgUrl();
					handler(MSG_SAVE_IMAGE);
					break;
			}
		}

		/**
		 * Makes the same image-or-page choice as the Share router method, but takes no callback
		 * name, so no answer is sent.
		 */
		@JavascriptInterface
		public void share(String data) {
			if (!webView.isAppPage()) return;
			ShareImageModel shareImageModel = JSON.parseObject(data, ShareImageModel.class);
			if (shareImageModel == null) {
				handle(MSG_WEB_SHARE);
				return;
			}
			if (shareImageModel.getShareType() == 3 && !TextUtils.isEmpty(shareImageModel.getImgUrl())) {
				shareImageUrl = shareImageModel.getImgUrl();
				handle(MSG_SHARE_IMAGE);
			} else {
				handle(MSG_WEB_SHARE);
			}
		}

		@JavascriptInterface
		public void share() {
			if (!webView.isAppPage()) return;
			handle(MSG_WEB_SHARE);
		}

		@JavascriptInterface
		public void savePic(String imgUrl) {
			if (!webView.isAppPage()) return;
			WebViewActivity.this.imgUrl = imgUrl;
			handle(MSG_SAVE_IMAGE);
		}

		@JavascriptInterface
		public void userLogin(String redirect) {
			if (!webView.isAppPage()) return;
			WebViewActivity.this.redirect = redirect;
			handle(USER_LOGIN);
		}


		@JavascriptInterface
		public void userLogin(String redirect, boolean loginRequired) {
			if (!webView.isAppPage()) return;
			WebViewActivity.this.redirect = redirect;
			handle(USER_LOGIN);
		}

		/**
		 * Parses a WebRedirect and passes it through the webRedirect field to handler's
		 * WEB_REDIRECT branch. Data that does not parse is only printed.
		 */
		@JavascriptInterface
		public void redirect(String data) {
			if (!webView.isAppPage()) return;
			final WebRedirect redirect = JSON.parseObject(data, WebRedirect.class);
			if (redirect != null) {
				webRedirect = redirect;
				handle(WEB_REDIRECT);
			} else {
				System.out.println("redirect:null");
			}
		}
	}

	/**
	 * The bridge names are removed and a blank page loaded before destroy. webView is then set to
	 * null, which the page-finish and scroll listeners check.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.removeJavascriptInterface("XinchaoApp");
		webView.removeJavascriptInterface("xinchao_app");
		webView.loadUrl("about:blank");
		webView.destroy();
		webView = null;
	}

	/**
	 * Handles three kinds of request: save-image permission, login (on OK it answers mCbName with
	 * Login) and the file chooser.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PERMISSION_SAVE_IMG) {
			if (resultCode == RESULT_OK) {
				if (!TextUtils.isEmpty(imgUrl)) {
					saveImage(imgUrl);
				}
			}
			return;
		}

		if (requestCode == REQUEST_LOGIN) {
			if (resultCode == RESULT_OK) {
				if (!TextUtils.isEmpty(mCbName)) {
					routerResult(mCbName, "Login");
				}
			}
			return;
		}

		// On a file chooser OK, the array callback is handled by onActivityResultAboveL. The
		// single-Uri callback receives the returned data string, or the camera photo path when the
		// intent carries no data, or null.
		if (requestCode == FILECHOOSER_RESULTCODE && resultCode == RESULT_OK) {
			if (null == webView.getmUploadMessage() && null == webView.getmUploadCallbackAboveL()) return;
			if (webView.getmUploadCallbackAboveL() != null) {
				onActivityResultAboveL(requestCode, resultCode, data);
				return;
			}
			Uri[] result = null;
			if (webView.getmUploadMessage() != null) {
				if (data == null || data.getDataString() == null) {
					if (webView.getmCameraPhotoPath() != null) {
						String dataString = webView.getmCameraPhotoPath();
						if (dataString != null) {
							result = new Uri[]{Uri.parse(dataString)};
						}
					}
				} else {
					String dataString = data.getDataString();
					if (dataString != null) {
						result = new Uri[]{Uri.parse(dataString)};
					}
				}
			}
			webView.getmUploadMessage().onReceiveValue(result != null ? result[0] : null);
		} else {
			if (webView.getmUploadMessage() != null) {
				webView.getmUploadMessage().onReceiveValue(null);
			}
			if (webView.getmUploadCallbackAboveL() != null) {
				webView.getmUploadCallbackAboveL().onReceiveValue(null);
			}
		}
		// Both callbacks are cleared so a later result cannot reach a chooser that has already
		// finished.
		webView.setmUploadMessage(null);
		webView.setmUploadCallbackAboveL(null);
	}


	/**
	 * Array form of the chooser result. It delivers a one-element Uri array built from the intent
	 * data or the camera photo path, or null. In every other case both callbacks get null and are
	 * cleared.
	 */
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
		if (requestCode == FILECHOOSER_RESULTCODE && webView.getmUploadCallbackAboveL() != null && resultCode == RESULT_OK) {
			Uri[] results = null;
			if (webView.getmUploadCallbackAboveL() != null) {
				if (intent == null || intent.getDataString() == null) {
					if (webView.getmCameraPhotoPath() != null) {
						String dataString = webView.getmCameraPhotoPath();
						if (dataString != null) {
							results = new Uri[]{Uri.parse(dataString)};
						}
					}
				} else {
					String dataString = intent.getDataString();
					if (dataString != null) {
						results = new Uri[]{Uri.parse(dataString)};
					}
				}
			}
			webView.getmUploadCallbackAboveL().onReceiveValue(results);
			webView.setmUploadCallbackAboveL(null);
			return;
		}
		if (webView.getmUploadMessage() != null) {
			webView.getmUploadMessage().onReceiveValue(null);
		}
		if (webView.getmUploadCallbackAboveL() != null) {
			webView.getmUploadCallbackAboveL().onReceiveValue(null);
		}
		webView.setmUploadMessage(null);
		webView.setmUploadCallbackAboveL(null);
	}

}
