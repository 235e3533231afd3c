/*
 * Click listener that ignores the clicked View and asks the fragment to open the detail for the
 * evaluation item bound at construction.
 */
package com.fenroren.babyzone.home.ui.fragment

import android.view.View
import com.fenroren.babyzone.home.model.BabyEvaluationModel

 internal class EvaluationDetailClickHandler(
    private val fragment: BabyZoneHomeFragment,
    private val item: BabyEvaluationModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.jumpEvaluationDetail(item)
    }
}
