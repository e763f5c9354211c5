package ttw.ttsh.app.module.search.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 二级
public class CategoryCat {
    public String name;
    public String cat_image;
    public List<CategoryCat> cats = new ArrayList<CategoryCat>();
    public int id;

    private Map<String, CategoryCat> cat_id;

    /**
     * Adds each map value to cats once, so a second call adds nothing.
     */
    public List<CategoryCat> getCats() {
        if (!cat_id.isEmpty()) {
            for (CategoryCat entry : cat_id.values()) {
                if (!this.cats.contains(entry)) {
                    this.cats.add(entry);
                }
            }

        }
        return cats;
    }
}
