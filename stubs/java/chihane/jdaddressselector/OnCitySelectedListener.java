// Stand-in for JDAddressSelector (chihane, not served): a city was picked (two-level data).
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.Province;

public interface OnCitySelectedListener {
    void onCitySelected(Province province, City city, int selectedTab);
}
