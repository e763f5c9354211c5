/*
 * Keeps the user's favourite goods in a static map keyed by goods id. Adding a favourite stores it
 * locally and asks the server to create it. Once the server answers, CollectionSaveCallback calls
 * saveToPrefs, which writes the whole map as JSON to shared preferences. Removing a favourite
 * deletes it locally and on the server but does not write preferences.
 */
package ttw.ttsh.app.module.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttw.ttsh.app.App;
import ttw.ttsh.app.module.user.api.UserApi;
import ttw.ttsh.app.module.user.model.CollectionModel;

/**
 * 描述:收藏管理器
 */

public class CollectionManager implements Serializable {

    /**
     * Every caller shares this one instance, and the maps below are static as well.
     */
    private static CollectionManager instance = new CollectionManager();

    // 收藏列表
    private static Map<String,CollectionModel> collectionMap =  new HashMap<>();

    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    // 收藏数据
    private static List<CollectionModel> collectionList = new ArrayList<>();

    /**
     * 单例模式
     */
    public static CollectionManager getInstance() {
        return instance;
    }

    private void syncCollection(CollectionModel collectionModel) {
        // The key is the decimal string of goods_id, so goods_id 42 is stored under "42". contains
        // expects keys in this same form.
        String key = String.valueOf(collectionModel.goods_id);
        collectionMap.put(key, collectionModel);
        UserApi.getInstance().createCollection(collectionModel.goods_id, 0,new CollectionSaveCallback(this));
    }

    /**
     * 判断收藏是否存在
     * */
    public boolean contains(String key) {
        return collectionMap.containsKey(key);
    }

    /**
     * 添加商品收藏
     * */
    public void addCollection(CollectionModel collectionModel) {
        // Ignores null models, goods_id 0 and goods already in the map, so a second add of the
        // same goods sends no server request.
        if (collectionModel != null && collectionModel.goods_id!=0){
            if(!contains(""+collectionModel.goods_id)){
                syncCollection(collectionModel);
            }
        }
    }

    /**
     * 取消商品收藏
     * */
    public void removeCollection(CollectionModel collectionModel) {
        // Removes by the same string key that syncCollection uses.
        collectionMap.remove(String.valueOf(collectionModel.goods_id));
        UserApi.getInstance().deleteCollection(collectionModel.goods_id);
    }

    /**
     * 保存到SP里面
     * */
    public void saveToPrefs() {
        // Entries with goods_id 0 are gathered first and removed after the loop, because removing
        // from a HashMap while iterating its entry set would throw.
        List<String> keys= new ArrayList<>();
        for(Map.Entry<String, CollectionModel> entry: collectionMap.entrySet()){
            if(entry.getValue().goods_id==0){
                keys.add(entry.getKey());
            }
        }
        for (String key:keys) {
            collectionMap.remove(key);
        }
        // Stores the map serialized by Gson under the key "collectionModel". commit writes it
        // synchronously.
        App.getInstance().getEditor().putString("collectionModel", gson.toJson(collectionMap));
        App.getInstance().getEditor().commit();
    }

}
