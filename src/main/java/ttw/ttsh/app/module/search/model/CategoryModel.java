/*
 * Holds one first-level category from the category JSON, with its second-level children in cat_id
 * and its goods list.
 */
package ttw.ttsh.app.module.search.model;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.common.model.CategoryGoodsInfo;

public class CategoryModel {
    /**
     * 目录id
     */
    public int id;
    /**
     * 目录名称
     */
    public String name;
    /**
     * 目录广告图
     */
    public String categoryImg = "";
    /**
     * 获取目录下的二级目录数组
     */
    public List<CategoryCat> cat_id = new ArrayList<CategoryCat>();
    /**
     * 获取商品信息列表
     */
    public List<CategoryGoodsInfo> goods = new ArrayList<CategoryGoodsInfo>();


    /**
     * Marks the highlighted row in CategoryModelAdapter; CategoryLoadCallback sets it on the first
     * category.
     */
    public boolean isSelect;

}
