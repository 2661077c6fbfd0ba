/*
 * Two-level region tree for a picker. Each instance is one province with its list of cities, and
 * each nested CityBean holds a city name and its district names. The outer class implements
 * IPickerViewData, whose getPickerViewText supplies the label shown for a row.
 */
package com.alronor.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CityJsonBean implements IPickerViewData, Serializable {

    /**
     * name : 省份
     * city : [{"name":"北京市","area":["东城区","西城区","崇文区","宣武区","朝阳区"]}]
     */

    private String name;
    /**
     * The field name city matches the key in the sample JSON above, while the accessors are named
     * getCityList and setCityList.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }
    /**
     * Returns name as the picker label, so a province with a null name yields a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean implements Serializable{
        /**
         * name : 北京市
         * area : ["东城区","西城区","崇文区","宣武区","朝阳区"]
         */

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
