package com.zenvitor.xinchao.umenglibrary;

import androidx.core.content.FileProvider;

/**
 * 直接继承FileProvider
 */
public class UMShareFileProvider extends FileProvider {
}
