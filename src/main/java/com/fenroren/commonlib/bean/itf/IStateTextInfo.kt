package com.fenroren.commonlib.bean.itf

/**
 * 如果实现了这个接口，请按照{@link ITextInfo} 实现 stateTextId
 * 自定义的接口如下，请先进行定义，所有的状态公用一个，请清晰的定义参数，切记不能定义重复
 * private static final int TYPE_XXX0 = 0;
 * private static final int TYPE_XXX1 = 1;
 *
 * private int stateTextId = -1;  //规定保存的id字段，必须 定义为这个值
 *
 * 增加不同的布局的时候添加对应的判断即可
 */
interface IStateTextInfo : ITextInfo {

    /**
     * Callers branch on the returned state code, so unknown values need a default branch.
     */
    fun stateValue(): Int
}
