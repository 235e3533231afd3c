/*
 * Fills the three ranked slots of the user-like card from a list of RankPostInfo, one slot per
 * category 1, 2 and 3. A null or empty list becomes three placeholders marked normal = 1. A list
 * of one or two entries is padded in place with placeholders for the missing categories, ending
 * ordered 1, 2, 3. Each slot then shows the entry at its index and is hidden when no entry exists.
 */
package com.gallarex.community.business.list

import android.view.View

import com.gallarex.community.bean.RankPostInfo
import com.gallarex.community.databinding.ItemRecommendUserLikeCardBinding

internal class RecommendUserLikeBeanBind(

  private val d: ItemRecommendUserLikeCardBinding

)  : (List<RankPostInfo>?) -> Unit {
  /**
   * A non-empty list is padded by casting it to MutableList and adding to it, so the caller's list
   * is changed in place and must support add.
   */
  override fun invoke(list: List<RankPostInfo>?) {
    // Without data, show one placeholder per category
    val rankPostInfos: List<RankPostInfo> = if (list.isNullOrEmpty()) {
      arrayListOf(
        RankPostInfo(
          category = 1,
          normal = 1
        ),
        RankPostInfo(
          category = 2,
          normal = 1
        ),
        RankPostInfo(
          category = 3,
          normal = 1
        )
      )
    } else list
    d.run {
      // Fill the missing categories with placeholders so that three slots are shown
      if (rankPostInfos.size == 2) {
        // With two entries the gap is found from their categories. [2, 3] gets category 1 inserted
        // at index 0, [1, 2] gets 3 appended, and any other pair, such as [1, 3], gets 2 inserted
        // at index 1.
        val first = rankPostInfos.first().category
        val second = rankPostInfos.last().category
        if (first == 2) {
          (rankPostInfos as MutableList<RankPostInfo>).add(
            0,
            RankPostInfo(
              category = 1,
              normal = 1
            )
          )
        } else if (second == 2) {
          (rankPostInfos as MutableList<RankPostInfo>).add(
            RankPostInfo(
              category = 3,
              normal = 1
            )
          )
        } else {
          (rankPostInfos as MutableList<RankPostInfo>).add(
            1,
            RankPostInfo(
              category = 2,
              normal = 1
            )
          )
        }
      } else
        if (rankPostInfos.size == 1) {
          // With one entry, category 1 gets 2 and 3 appended, and category 2 gets 3 appended and 1
          // put in front. Anything else gets 2 and then 1 inserted at index 0, so [3] becomes [1,
          // 2, 3].
          when (rankPostInfos.first().category) {
            1 -> {
              (rankPostInfos as MutableList<RankPostInfo>).add(
                RankPostInfo(
                  category = 2,
                  normal = 1
                )
              )
              rankPostInfos.add(
                RankPostInfo(
                  category = 3,
                  normal = 1
                )
              )
            }

            2 -> {
              (rankPostInfos as MutableList<RankPostInfo>).add(
                RankPostInfo(
                  category = 3,
                  normal = 1
                )
              )
              rankPostInfos.add(
                0,
                RankPostInfo(
                  category = 1,
                  normal = 1
                )
              )
            }

            else -> {
              (rankPostInfos as MutableList<RankPostInfo>).add(
                0, RankPostInfo(
                  category = 2,
                  normal = 1
                )
              )
              rankPostInfos.add(
                0, RankPostInfo(
                  category = 1,
                  normal = 1
                )
              )
            }
          }
        }
      // A list longer than three shows only its first three entries, and the checks below hide any
      // slot with no entry.
      if (rankPostInfos.isNotEmpty()) {
        idLayoutRecommendUserLike.oneLayout.bean = rankPostInfos[0]
        idLayoutRecommendUserLike.oneLayout.root.visibility = View.VISIBLE
        if (rankPostInfos.size > 1) {
          idLayoutRecommendUserLike.towLayout.bean = rankPostInfos[1]
          idLayoutRecommendUserLike.towLayout.root.visibility = View.VISIBLE
        } else {
          idLayoutRecommendUserLike.towLayout.root.visibility = View.GONE
        }
        if (rankPostInfos.size > 2) {
          idLayoutRecommendUserLike.threeLayout.bean = rankPostInfos[2]
          idLayoutRecommendUserLike.threeLayout.root.visibility = View.VISIBLE
        } else {
          idLayoutRecommendUserLike.threeLayout.root.visibility = View.GONE
        }
      } else {
        idLayoutRecommendUserLike.oneLayout.root.visibility = View.GONE
        idLayoutRecommendUserLike.towLayout.root.visibility = View.GONE
        idLayoutRecommendUserLike.threeLayout.root.visibility = View.GONE
      }
    }
  }
}
