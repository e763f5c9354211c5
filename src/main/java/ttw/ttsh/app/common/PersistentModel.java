/*
 * Saves a model as JSON in the app's preferences under its runtime class name, so each subclass
 * has its own slot. clear writes an empty string, which getObject reads back as null.
 */
package ttw.ttsh.app.common;

import java.io.Serializable;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.util.JsonUtil;

public class PersistentModel implements Serializable {

    private String getStoredJson() {
        return App.getInstance().getPreferences().getString(getClass().getName(), "");
    }

    public void clear() {
        App.getInstance().getEditor().putString(getClass().getName(), "");
        App.getInstance().getEditor().commit();

    }

    protected <T> T getObject() {
        // Parsed into getClass(), the runtime subclass type, and returned as T without a type
        // check.
        return getStoredJson().trim().length() == 0 ? null : JsonUtil.<T>fromJson(getStoredJson(), getClass());
    }

    public void saveToSharedPreferences() {
        // 序列化为String
        String result = JsonUtil.toJson(this);
        // 保存
        App.getInstance().getEditor().putString(getClass().getName(), result);
        App.getInstance().getEditor().commit();
    }

}
