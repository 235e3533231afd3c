/*
 * Contract for the view that owns the home tabs: it receives jump results, binds a ViewPager,
 * switches theme and selects tabs.
 */
package com.fenroren.commonlib.muduleservice.home;

import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.muduleservice.MainModuleService;

public interface IHomeTabOwner {

    void handleJumpResult(MainModuleService.JumpResult jumpResult);

    void bindHomeViewPager(ViewPager viewPager);

    void changeTabTheme(boolean darkMode);

    void selectHomeTab(int tabId);

}
