/*
 * Restyles advertisement pages already loaded in a WebView by building JavaScript strings and
 * running them inside the page. Each public entry point hands its arguments to a private builder.
 * The builder puts the Kotlin values straight into a DOM-editing script, then wraps that script so
 * it runs only once the document is at least interactive. All scripts go through callJs, which
 * picks the evaluation API for the device's SDK level. Elements are found by the class "area" plus
 * a data-brick-id or data-brick-type attribute. Nothing is kept between calls, so every call
 * searches the page again from scratch.
 */
package com.fenroren.commonlib.utils.ad

import android.os.Build
import android.webkit.WebView

/**
 * Holds no state; every member lives in the companion object so Java callers can reach the
 * functions as statics.
 */
class AdWebViewHook {

    companion object {

        /**
         * Callers should call this after the ad page has started loading into adWebView; the
         * script itself waits for the DOM, but it only sees elements present when it runs.
         */
        @JvmStatic
        fun hookArticleDetailRecommendAd(adWebView: WebView, imageWidth: Int, imageHeight: Int, isDarkTheme: Boolean) {
            injectArticleDetailRecommendAd(imageWidth, imageHeight, isDarkTheme, adWebView)
        }

        /**
         * Builds the article-detail script in two layers: the inner script edits elements, and the
         * wrapper sets the rem base and handles timing.
         */
        private fun injectArticleDetailRecommendAd(imageWidth: Int, imageHeight: Int, isDarkTheme: Boolean, adWebView: WebView) {
            // Kotlin interpolation puts the numbers and the Boolean into the source as literals.
            // For imageWidth 120 and isDarkTheme true, the first block sets width '120px' and
            // evaluates if(true), so the dark-only branches run. Only the first element matching
            // either image class is resized. Bricks are matched by exact id string. In dark theme,
            // the second and third children of one brick are hidden rather than removed, so they
            // still take up layout space. The logo-union brick is positioned in rem, so its real
            // offset depends on the root font size set by the wrapper.
            val script = """
                        var image = document.querySelector('.image-object-fit-cover, .image-object-fit-contain');
                        if(image) {
                            image.style.width = '${imageWidth}px';
                            image.style.height = '${imageHeight}px';
                            image.style.marginLeft = '10px';
                            image.style.marginTop = '0px';
                            image.style.borderRadius = '4px';
                            if($isDarkTheme) {
                                image.style.objectFit = 'cover';
                            }
                        }
                        
                        if($isDarkTheme) {
                            var items = document.querySelectorAll(".area");
                            var len = items.length;
                            for(var i = 0; i < len; i++) {
                              (function(i) {
                                var id = items[i].getAttribute("data-brick-id");
                                if(id && id == "0e525b") {
                                  var childs = items[i].children;
                                  childs[1].style.visibility = "hidden";
                                  childs[2].style.visibility = "hidden";
                                }
                              })(i);
                            }
                        }
                        
                        (function() {
                          var items = document.querySelectorAll(".area");
                          var len = items.length;
                          for(var i = 0; i < len; i++) {
                            (function(i) {
                              var id = items[i].getAttribute("data-brick-id");
                              if(id && id == "b0040a") {
                                var contentItem = items[i];
                                contentItem.style.width = "200px";
                                contentItem.style.left = "4px";
                              }
                            })(i);
                          }
                        })();
                        
                        (function() {
                          var items = document.querySelectorAll(".area");
                          var len = items.length;
                          for(var i = 0; i < len; i++) {
                            (function(i) {
                              var id = items[i].getAttribute("data-brick-id");
                              if(id && id == "0f9ce8") {
                                var xItem = items[i];
                                xItem.style.left = "185px";
                              }
                            })(i);
                          }
                        })();
                        
                        (function() {
                          var items = document.querySelectorAll(".area");
                          var len = items.length;
                          for(var i = 0; i < len; i++) {
                            (function(i) {
                              var id = items[i].getAttribute("data-brick-id");
                              if(id && id == "e6997a") {
                                var appNameItem = items[i];
                                appNameItem.style.visibility = "hidden";
                              }
                            })(i);
                          }
                        })();
                        
                        (function() {
                          var logoText = document.getElementsByClassName("inner-logo-text")[0];
                          if(logoText) {
                             logoText.parentNode.removeChild(logoText);
                          }
                        })();
                        
                        (function() {
                          var items = document.querySelectorAll(".area");
                          var len = items.length;
                          for(var i = 0; i < len; i++) {
                            (function(i) {
                              var type = items[i].getAttribute("data-brick-type");
                              if(type && type == "logo-union") {
                                items[i].style.width = "18px";
                                items[i].style.backgroundColor = "rgb(0, 0, 0, 0.4)";
                                items[i].style.left = "2.4rem";
                                items[i].style.top = "1.4rem";
                              }
                            })(i);
                          }
                        })();
                    """.trimIndent()

            // The wrapper sets the root font size to one tenth of the client width, so 1rem equals
            // 10% of the page width. On a 360px-wide page that gives 36px, and the logo's left of
            // 2.4rem becomes 86.4px. A resize listener keeps this ratio, and each call adds
            // another listener. The outer setTimeout delays everything by 100ms. If the document
            // is already interactive or complete, the edits run after a further 100ms. Otherwise
            // they run on DOMContentLoaded, and the handler removes itself so the edits apply
            // once.
            val wrappedScript = """
                        setTimeout(function() {
                            (function() {
                                var setSizeRem = function() {
                                    var width = document.documentElement.clientWidth;
                                    var html = document.querySelector('html');
                                    html.style.fontSize = width / 10 + 'px';
                                }
                                setSizeRem();
                                window.addEventListener('resize', setSizeRem);
                                
                                var readyState = document.readyState;
                                if(readyState === 'interactive' || readyState === 'complete') {
                                    setTimeout(function() {
                                        $script;
                                    }, 100);
                                } else {
                                    var domCallback = function() {
                                        document.removeEventListener('DOMContentLoaded', domCallback);
                                        $script;
                                    }
                                    document.addEventListener('DOMContentLoaded', domCallback);
                                }
                            })();
                        }, 100);
                    """.trimIndent()

            // When this and setAdWebViewAdIconTop are called back to back on a loaded page, this
            // script writes the logo-union top of 1.4rem about 200ms later. The icon-top script
            // writes its value about 100ms later, so the 1.4rem here lands last.
            callJs(adWebView, "javascript:$wrappedScript")
        }

        @JvmStatic
        fun hookCommentStyleAd(adWebView: WebView) {
            injectCommentStyleAd(adWebView)
        }

        /**
         * Unlike the other builders, the whole script is one literal. The same edit blocks appear
         * in both the ready branch and the DOMContentLoaded branch, so a change to one copy must
         * be made in the other too.
         */
        private fun injectCommentStyleAd(adWebView: WebView) {
            // Uses the same rem setup and timing as the article wrapper. With a 360px width, the
            // brick a9109a sits at 7rem = 252px left and 3.8rem = 136.8px top. The first child of
            // brick 2ef9e5 has its innerHTML replaced with a fixed label, discarding whatever
            // markup it held.
            val script = """
                        setTimeout(function() {
                            (function() {
                                var setSizeRem = function() {
                                    var width = document.documentElement.clientWidth;
                                    var html = document.querySelector('html');
                                    html.style.fontSize = width / 10 + 'px';
                                }
                                setSizeRem();
                                window.addEventListener('resize', setSizeRem);
                                
                                var readyState = document.readyState;
                                if(readyState === 'interactive' || readyState === 'complete') {
                                    setTimeout(function() {
                                        (function() {
  var items = document.querySelectorAll(".area");
  var len = items.length;
  for(var i = 0; i < len; i++) {
    (function(i) {
      var id = items[i].getAttribute("data-brick-id");
      if(id && id == "2ef9e5") {
        var childs = items[i].children;
        childs[0].innerHTML = "推广";
      }
    })(i);
  }
})();

(function() {
  var logoText = document.getElementsByClassName("inner-logo-text")[0];
  if(logoText) {
     logoText.parentNode.removeChild(logoText);
  }
})();

(function() {
  var items = document.querySelectorAll(".area");
  var len = items.length;
  for(var i = 0; i < len; i++) {
    (function(i) {
      var id = items[i].getAttribute("data-brick-id");
      if(id && id == "a9109a") {
        var item = items[i];
        item.style.width = '18px';
        item.style.borderRadius = '12px';
        item.style.left = '7rem';
        item.style.top = '3.8rem';
      }
    })(i);
  }
})();;
                                    }, 100);
                                } else {
                                    var domCallback = function() {
                                        document.removeEventListener('DOMContentLoaded', domCallback);
                                        (function() {
  var items = document.querySelectorAll(".area");
  var len = items.length;
  for(var i = 0; i < len; i++) {
    (function(i) {
      var id = items[i].getAttribute("data-brick-id");
      if(id && id == "2ef9e5") {
        var childs = items[i].children;
        childs[0].innerHTML = "推广";
      }
    })(i);
  }
})();

(function() {
  var logoText = document.getElementsByClassName("inner-logo-text")[0];
  if(logoText) {
     logoText.parentNode.removeChild(logoText);
  }
})();

(function() {
  var items = document.querySelectorAll(".area");
  var len = items.length;
  for(var i = 0; i < len; i++) {
    (function(i) {
      var id = items[i].getAttribute("data-brick-id");
      if(id && id == "a9109a") {
        var item = items[i];
        item.style.width = '18px';
        item.style.borderRadius = '12px';
        item.style.left = '7rem';
        item.style.top = '3.8rem';
      }
    })(i);
  }
})();;
                                    }
                                    document.addEventListener('DOMContentLoaded', domCallback);
                                }
                            })();
                        }, 100);
                    """.trimIndent()
            callJs(adWebView, "javascript:$script")
        }

        @JvmStatic
        fun setAdWebViewImageRoundRadius(adWebView: WebView, roundRadius: Float) {
            // Applies one corner radius to every img on the page, including ad images that the
            // article hook gave a 4px radius.
            injectImageRoundRadius(roundRadius, adWebView)
        }

        private fun injectImageRoundRadius(roundRadius: Float, adWebView: WebView) {
            // Float interpolation prints a decimal, so a roundRadius of 8f becomes '8.0px'; CSS
            // accepts this as 8 pixels. Only images already in the DOM when the script runs are
            // affected.
            val script = """
                        var imgs = document.querySelectorAll("img");
                        if(imgs) {
                          var len = imgs.length;
                          for(var i = 0; i < len; i++) {
                            (function(i) {
                                imgs[i].style.borderRadius = '${roundRadius}px';
                            })(i);
                          }
                        }
                    """.trimIndent()

            // This wrapper and the two below it leave out the outer 100ms delay and the rem setup.
            // Any rem values they touch depend on the root size already set by another hook.
            val wrappedScript = """
                       (function() {
                        var readyState = document.readyState;
                        if(readyState === 'interactive' || readyState === 'complete') {
                            setTimeout(function() {
                                $script;
                            }, 100);
                        } else {
                          var domCallback = function() {
                              document.removeEventListener('DOMContentLoaded', domCallback);
                              $script;
                          }
                          document.addEventListener('DOMContentLoaded', domCallback);
                        }
                       })(); 
                    """.trimIndent()

            callJs(adWebView, "javascript:$wrappedScript")
        }

        @JvmStatic
        fun setAdWebViewAdIconTop(adWebView: WebView, top: Int) {
            // The top value is in pixels, unlike the rem-based position set by the article hook
            // for the same logo-union bricks.
            injectAdIconTop(top, adWebView)
        }

        private fun injectAdIconTop(top: Int, adWebView: WebView) {
            // Every logo-union brick gets the same top; for a top of 12 each one receives "12px".
            val script = """
                        var items = document.querySelectorAll(".area");
                        var len = items.length;
                        for(var i = 0; i < len; i++) {
                          (function(i) {
                            var type = items[i].getAttribute("data-brick-type");
                            if(type && type == "logo-union") {
                              items[i].style.top = "${top}px";
                            }
                          })(i);
                        }
                    """.trimIndent()

            // Same ready-or-DOMContentLoaded gate as the image radius wrapper, with a 100ms delay
            // only in the ready case.
            val wrappedScript = """
                        (function() {
                            var readyState = document.readyState;
                            if(readyState === 'interactive' || readyState === 'complete') {
                                setTimeout(function() {
                                    $script;
                                }, 100);
                            } else {
                                var domCallback = function() {
                                    document.removeEventListener('DOMContentLoaded', domCallback);
                                    $script;
                                }
                                document.addEventListener('DOMContentLoaded', domCallback);
                            }
                        })();
                    """.trimIndent()

            callJs(adWebView, "javascript:$wrappedScript")
        }

        @JvmStatic
        fun setAdWebViewAdDislikeColor(adWebView: WebView, isDarkTheme: Boolean) {
            // Only text color changes here; position and visibility of the same bricks are set by
            // the other hooks.
            injectAdDislikeColor(isDarkTheme, adWebView)
        }

        private fun injectAdDislikeColor(isDarkTheme: Boolean, adWebView: WebView) {
            // Two passes set the same color: one for bricks whose type is dislike or close, one
            // for brick 0f9ce8. For isDarkTheme true the literal if(true) picks white at 0.4
            // alpha. Otherwise it picks a dark gray at 0.34 alpha.
            val script = """
                        (function() {
                            var items = document.querySelectorAll(".area");
                            var len = items.length;
                            for(var i = 0; i < len; i++) {
                              (function(i) {
                                var type = items[i].getAttribute("data-brick-type");
                                if(type) {
                                    if(type == "dislike" || type == "close") {
                                        if($isDarkTheme) {
                                          items[i].style.color = "rgb(255, 255, 255, 0.4)";
                                        } else {
                                          items[i].style.color = "rgb(22, 24, 35, 0.34)";
                                        }
                                    }
                                }
                              })(i);
                            }
                        })();
                        
                        (function() {
                            var items = document.querySelectorAll(".area");
                            var len = items.length;
                            for(var i = 0; i < len; i++) {
                              (function(i) {
                                var id = items[i].getAttribute("data-brick-id");
                                if(id && id == "0f9ce8") {
                                  if($isDarkTheme) {
                                    items[i].style.color = "rgb(255, 255, 255, 0.4)";
                                  } else {
                                    items[i].style.color = "rgb(22, 24, 35, 0.34)";
                                  }
                                }
                              })(i);
                            }
                        })();
                    """.trimIndent()

            val wrappedScript = """
                        (function() {
                            var readyState = document.readyState;
                            if(readyState === 'interactive' || readyState === 'complete') {
                                setTimeout(function() {
                                    $script;
                                }, 100);
                            } else {
                                var domCallback = function() {
                                    document.removeEventListener('DOMContentLoaded', domCallback);
                                    $script;
                                }
                                document.addEventListener('DOMContentLoaded', domCallback);
                            }
                        })();
                    """.trimIndent()

            // Each call adds a new script run; calling this twice with different themes leaves
            // whichever color ran last.
            callJs(adWebView, "javascript:$wrappedScript")
        }

        /**
         * Each builder passes its script with a "javascript:" prefix. When the string is run as
         * script source through evaluateJavascript, that prefix parses as a statement label, so
         * the same string works on both paths.
         */
        private fun callJs(webView: WebView, js: String) {
            // evaluateJavascript exists from KitKat on; older versions run the script as a javascript: URL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The empty callback discards the script's result value; these scripts only mutate
                // the page.
                webView.evaluateJavascript(js) {}
            } else {
                webView.loadUrl(js)
            }
        }
    }
}
