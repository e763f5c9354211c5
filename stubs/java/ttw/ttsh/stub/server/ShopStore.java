/*
 * Stand-in for the shop server's data and rules (used by ShopServer): the ecmobile routes, answered from
 * shop-data.json and per-user state kept in memory (accounts, sessions, sign-up codes, carts, addresses,
 * collections, orders).
 */
package ttw.ttsh.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers each ecmobile route through call, which records the request's base for picture URLs,
 * dispatches on the route text and wraps the result as "data" beside a status of succeed 1, or
 * turns a thrown Fail into a status with succeed 0 and its code. Only the account, catalogue and
 * region routes work without a session; the rest must carry a session whose sid maps to a user
 * with the same uid. Both entry points are synchronized, so all users, sessions, codes, carts and
 * orders change under one lock. The constructor edits the goods objects of the data it is given in
 * place, adding missing pictures and descriptions and a zero click count, and builds the category
 * and region parent maps. Order placement later lowers stock and raises sales on those same
 * objects.
 */
final class ShopStore {

    /** A failed call: answered as {"status":{"succeed":0,"error_code":code,"error_desc":message}}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static final class User {
        int uid;
        int points;
        String phone;
        String pass;
        final Map<Integer, Integer> cart = new LinkedHashMap<>();
        final Map<Integer, Integer> collect = new LinkedHashMap<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
    }

    private static final String YUAN = "\uFFE5";
    private static final String USER_ROUTES = "/(user/(info|collect/.+)|cart/.+|flow/.+|order/.+|address/.+)";

    private final JsonObject data;
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Integer, Integer> catParent = new HashMap<>();
    private final Map<Integer, Integer> regionParent = new LinkedHashMap<>();
    private final Map<Integer, String> regionName = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;
    private String base;
    /** Run on its own, the server prints each code it "sends by SMS". */
    boolean printCodes;

    ShopStore(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int id = num(g, "id");
            // Goods listed without pictures or description get one picture and a description with one <img>.
            if (!g.has("pics")) {
                g.add("pics", new JsonArray());
                g.getAsJsonArray("pics").add("images/goods/" + id + "a.png");
            }
            if (!g.has("desc")) {
                g.addProperty("desc", "<p>" + str(g, "name") + "</p><img src=\"images/desc/" + id + "-1.png\"/>");
            }
            g.addProperty("clicks", 0);
            goods.put(id, g);
        }
        tree(data.getAsJsonArray("categories"), 0, catParent, new HashMap<Integer, String>());
        tree(data.getAsJsonArray("regions"), 0, regionParent, regionName);
    }

    private static void tree(JsonArray nodes, int parent, Map<Integer, Integer> parents, Map<Integer, String> names) {
        for (JsonElement e : nodes) {
            JsonArray n = e.getAsJsonArray();
            parents.put(n.get(0).getAsInt(), parent);
            names.put(n.get(0).getAsInt(), n.get(1).getAsString());
            if (n.size() > 2) {
                tree(n.get(2).getAsJsonArray(), n.get(0).getAsInt(), parents, names);
            }
        }
    }

    synchronized String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** Answers one route; base is "http://host/", put in front of every picture path. */
    synchronized JsonObject call(String route, JsonObject in, String base) {
        this.base = base;
        JsonObject out = obj("status", obj("succeed", 1));
        try {
            out.add("data", route(route, in, out));
            return out;
        } catch (Fail f) {
            return obj("status", obj("succeed", 0, "error_code", f.code, "error_desc", f.getMessage()));
        }
    }

    private JsonElement route(String r, JsonObject in, JsonObject out) {
        switch (r) {
            case "/home/data": return homeData();
            case "/home/category": return homeCategory();
            case "/appConfig": return appConfig();
            case "/goods": return goodsInfo(goodsOf(in));
            case "/search": return page(search(in), in, out);
            case "/region": return region(num(in, "parent_id"));
            case "/user/code": return sendCode(str(in, "phone"));
            case "/user/signup": return signup(in);
            case "/user/signin": return signin(str(in, "phone"), str(in, "pass"));
            case "/user/editPass": return editPass(in);
            default: break;
        }
        if (!r.matches(USER_ROUTES)) {
            throw new Fail(404, "接口不存在");
        }
        User u = user(in);
        switch (r) {
            case "/user/info": return userJson(u);
            case "/user/collect/list": return page(collections(u), in, out);
            case "/user/collect/create": return collect(u, goodsOf(in));
            case "/user/collect/delete": return uncollect(u, in);
            case "/cart/list": return cart(u);
            case "/cart/create": return cartCreate(u, in);
            case "/cart/update": return cartUpdate(u, in);
            case "/cart/delete":
                u.cart.remove(num(in, "goods_id"));
                return cart(u);
            case "/flow/checkOrder": return checkOrder(u);
            case "/flow/done": return done(u, in);
            case "/order/list": return page(new ArrayList<JsonElement>(u.orders), in, out);
            case "/address/list": return addressList(u);
            case "/address/info": return address(u, num(in, "address_id")).deepCopy();
            case "/address/add": return saveAddress(u, in, null);
            case "/address/update": return saveAddress(u, in, address(u, num(in, "address_id")));
            case "/address/setDefault":
                setDefault(u, address(u, num(in, "address_id")));
                return addressList(u);
            case "/address/delete": return deleteAddress(u, address(u, num(in, "address_id")));
            default: throw new Fail(404, "接口不存在");
        }
    }

    // ---- catalogue

    private JsonElement homeData() {
        JsonArray player = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("player")) {
            JsonObject p = e.getAsJsonObject();
            player.add(obj("photo", img(str(p, "photo")), "url", url(str(p, "url")), "description", str(p, "title")));
        }
        return obj("player", player);
    }

    private JsonElement homeCategory() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonArray top = e.getAsJsonArray();
            JsonArray second = new JsonArray();
            for (JsonElement s : top.get(2).getAsJsonArray()) {
                JsonObject third = new JsonObject();
                for (JsonElement t : s.getAsJsonArray().get(2).getAsJsonArray()) {
                    third.add(t.getAsJsonArray().get(0).getAsString(), category(t.getAsJsonArray(), new JsonObject()));
                }
                second.add(category(s.getAsJsonArray(), third));
            }
            int id = top.get(0).getAsInt();
            List<JsonObject> best = filter("", id);
            best.sort(order("sales"));
            JsonArray few = new JsonArray();
            for (JsonObject g : best.subList(0, Math.min(3, best.size()))) {
                few.add(brief(g));
            }
            list.add(obj("id", id, "name", top.get(1).getAsString(), "categoryImg", url("images/cat/" + id + ".png"),
                    "cat_id", second, "goods", few));
        }
        return list;
    }

    private JsonObject category(JsonArray node, JsonObject children) {
        int id = node.get(0).getAsInt();
        return obj("id", id, "name", node.get(1).getAsString(), "cat_image", url("images/cat/" + id + ".png"), "cat_id", children);
    }

    private JsonElement appConfig() {
        JsonObject app = data.getAsJsonObject("app").deepCopy();
        app.addProperty("url", url(str(app, "url")));
        return app;
    }

    private JsonObject goodsOf(JsonObject in) {
        int id = num(in, "goods_id");
        JsonObject g = goods.get(id != 0 ? id : num(in, "id"));
        if (g == null) {
            throw new Fail(13, "商品不存在");
        }
        return g;
    }

    private JsonObject brief(JsonObject g) {
        double price = dbl(g, "price");
        double market = dbl(g, "market");
        return obj("id", num(g, "id"), "goods_id", num(g, "id"), "name", str(g, "name"), "shop_price", price(price),
                "market_price", price(market), "chajia_price", String.format(Locale.ROOT, "%.2f", market - price),
                "goods_number", num(g, "stock"), "img", img(g.getAsJsonArray("pics").get(0).getAsString()));
    }

    private JsonElement goodsInfo(JsonObject g) {
        g.addProperty("clicks", num(g, "clicks") + 1);
        JsonObject info = brief(g);
        JsonArray pictures = new JsonArray();
        for (JsonElement p : g.getAsJsonArray("pics")) {
            pictures.add(img(p.getAsString()));
        }
        String brand = str(g, "brand");
        return put(info, "goods_sn", String.format(Locale.ROOT, "G%05d", num(g, "id")), "goods_name", str(g, "name"),
                "cat_id", num(g, "cat"), "brand_id", num(g, "brand"), "brand_name", str(data.getAsJsonObject("brands"), brand),
                "brand_logo", url("images/brand/" + brand + ".png"), "integral", String.valueOf((int) dbl(g, "price")),
                "goods_weight", str(g, "weight"), "click_count", num(g, "clicks"), "goods_desc", str(g, "desc"),
                "pictures", pictures);
    }

    private List<JsonElement> search(JsonObject in) {
        JsonObject f = sub(in, "filter") != null ? sub(in, "filter") : in;
        List<JsonObject> found = filter(str(f, "keywords"), num(f, "category_id"));
        found.sort(order(str(f, "sort_by")));
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject g : found) {
            list.add(brief(g));
        }
        return list;
    }

    /** Goods whose name holds every word of the keywords, in the category or below it (0 = any). */
    private List<JsonObject> filter(String keywords, int cat) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            boolean ok = cat == 0 || under(num(g, "cat"), cat);
            for (String word : keywords.toLowerCase(Locale.ROOT).split("\\s+")) {
                ok &= str(g, "name").toLowerCase(Locale.ROOT).contains(word);
            }
            if (ok) {
                list.add(g);
            }
        }
        return list;
    }

    private boolean under(int cat, int ancestor) {
        for (Integer c = cat; c != null && c != 0; c = catParent.get(c)) {
            if (c == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static Comparator<JsonObject> order(String sortBy) {
        Comparator<JsonObject> byId = Comparator.comparingInt(g -> num(g, "id"));
        Comparator<JsonObject> bySales = Comparator.comparingInt((JsonObject g) -> -num(g, "sales"));
        switch (sortBy) {
            case "sales": return bySales.thenComparing(byId);
            case "price_desc": return Comparator.comparingDouble((JsonObject g) -> -dbl(g, "price")).thenComparing(byId);
            case "price_ase":
            case "price_asc": return Comparator.comparingDouble((JsonObject g) -> dbl(g, "price")).thenComparing(byId);
            case "is_hot": return Comparator.comparingInt((JsonObject g) -> -num(g, "hot")).thenComparing(bySales).thenComparing(byId);
            default: return byId;
        }
    }

    /** One page of the list (pagination.count, pagination.page; a page below 1 is the first), with "paginated" in the reply. */
    private static JsonElement page(List<JsonElement> all, JsonObject in, JsonObject out) {
        JsonObject p = sub(in, "pagination");
        int count = num(p, "count") > 0 ? num(p, "count") : 20;
        int from = Math.min(all.size(), (Math.max(1, num(p, "page")) - 1) * count);
        int to = Math.min(all.size(), from + count);
        JsonArray array = new JsonArray();
        for (JsonElement e : all.subList(from, to)) {
            array.add(e.deepCopy());
        }
        out.add("paginated", obj("total", all.size(), "count", to - from, "more", to < all.size() ? 1 : 0));
        return array;
    }

    private JsonElement region(int parentId) {
        JsonArray regions = new JsonArray();
        for (Map.Entry<Integer, Integer> e : regionParent.entrySet()) {
            if (e.getValue() == parentId) {
                regions.add(obj("id", e.getKey(), "name", regionName.get(e.getKey())));
            }
        }
        return obj("parent_id", parentId, "regions", regions);
    }

    // ---- accounts

    private JsonElement sendCode(String phone) {
        if (phone.isEmpty()) {
            throw new Fail(101, "请输入手机号");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        if (printCodes) {
            System.out.println("SMS to " + phone + ": " + code);
        }
        return obj("phone", phone);
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail(6, "验证码错误");
        }
    }

    private JsonElement signup(JsonObject in) {
        String phone = str(in, "phone");
        if (users.containsKey(phone)) {
            throw new Fail(11, "该手机号已注册");
        }
        checkCode(phone, str(in, "code"));
        User u = new User();
        u.uid = ++seq;
        u.phone = phone;
        u.pass = str(in, "pass");
        users.put(phone, u);
        return session(u);
    }

    private JsonElement signin(String phone, String pass) {
        User u = users.get(phone);
        if (u == null || !u.pass.equals(pass)) {
            throw new Fail(6, "用户名或密码错误");
        }
        return session(u);
    }

    private JsonElement editPass(JsonObject in) {
        User u = users.get(str(in, "phone"));
        if (u == null) {
            throw new Fail(13, "该手机号未注册");
        }
        checkCode(u.phone, str(in, "code"));
        u.pass = str(in, "pass");
        return session(u);
    }

    private JsonElement session(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sid = new StringBuilder();
        for (byte b : bytes) {
            sid.append(String.format("%02x", b));
        }
        sessions.put(sid.toString(), u);
        return obj("session", obj("sid", sid.toString(), "uid", u.uid), "user", userJson(u));
    }

    private User user(JsonObject in) {
        JsonObject s = sub(in, "session");
        User u = sessions.get(str(s, "sid"));
        if (u == null || u.uid != num(s, "uid")) {
            throw new Fail(100, "请先登录");
        }
        return u;
    }

    private JsonObject userJson(User u) {
        int awaitPay = 0;
        int awaitShip = 0;
        for (JsonObject o : u.orders) {
            if (num(o, "order_status") == 0) {
                awaitPay++;
            } else {
                awaitShip++;
            }
        }
        return obj("id", u.uid, "name", u.phone, "rank_name", "普通会员", "pay_points", String.valueOf(u.points),
                "collection_num", u.collect.size(),
                "order_num", obj("await_pay", awaitPay, "await_ship", awaitShip, "shipped", 0, "finished", 0));
    }

    // ---- collections, cart, orders

    private List<JsonElement> collections(User u) {
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : u.collect.entrySet()) {
            JsonObject item = brief(goods.get(e.getKey()));
            item.addProperty("rec_id", e.getValue());
            list.add(item);
        }
        Collections.reverse(list);
        return list;
    }

    private JsonElement collect(User u, JsonObject g) {
        if (!u.collect.containsKey(num(g, "id"))) {
            u.collect.put(num(g, "id"), ++seq);
        }
        return obj("rec_id", u.collect.get(num(g, "id")), "goods_id", num(g, "id"));
    }

    private JsonElement uncollect(User u, JsonObject in) {
        Integer rec = num(in, "rec_id");
        if (u.collect.remove(num(in, "goods_id")) == null && !u.collect.values().remove(rec)) {
            throw new Fail(13, "收藏不存在");
        }
        return obj("collection_num", u.collect.size());
    }

    private JsonElement cartCreate(User u, JsonObject in) {
        int id = num(goodsOf(in), "id");
        u.cart.put(id, Math.max(1, num(in, "number")) + (u.cart.containsKey(id) ? u.cart.get(id) : 0));
        return cart(u);
    }

    private JsonElement cartUpdate(User u, JsonObject in) {
        int id = num(goodsOf(in), "id");
        if (num(in, "new_number") > 0) {
            u.cart.put(id, num(in, "new_number"));
        } else {
            u.cart.remove(id);
        }
        return cart(u);
    }

    private JsonElement cart(User u) {
        JsonArray list = new JsonArray();
        double amount = 0;
        int count = 0;
        for (Map.Entry<Integer, Integer> e : u.cart.entrySet()) {
            JsonObject item = brief(goods.get(e.getKey()));
            double sum = dbl(goods.get(e.getKey()), "price") * e.getValue();
            item.addProperty("number", e.getValue());
            item.addProperty("subtotal", price(sum));
            list.add(item);
            amount += sum;
            count += e.getValue();
        }
        return obj("goods_list", list, "total", obj("goods_amount", price(amount), "goods_count", count));
    }

    private JsonElement checkOrder(User u) {
        JsonArray shipping = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("shipping")) {
            JsonObject s = e.getAsJsonObject();
            shipping.add(obj("shipping_id", num(s, "id"), "shipping_name", str(s, "name"), "shipping_fee", num(s, "fee"),
                    "format_shipping_fee", price(num(s, "fee"))));
        }
        JsonArray payment = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("payment")) {
            JsonObject p = e.getAsJsonObject();
            payment.add(obj("pay_id", num(p, "id"), "pay_name", str(p, "name"), "is_cod", num(p, "cod")));
        }
        JsonObject consignee = defaultAddress(u);
        return obj("shipping_list", shipping, "payment_list", payment, "consignee", consignee == null ? null : consignee.deepCopy(),
                "total", cart(u).getAsJsonObject().get("total"));
    }

    private JsonElement done(User u, JsonObject in) {
        JsonObject shipping = pick("shipping", num(in, "shipping_id"), "请选择配送方式");
        JsonObject payment = pick("payment", num(in, "pay_id"), "请选择支付方式");
        if (u.cart.isEmpty()) {
            throw new Fail(10, "购物车中没有商品");
        }
        if (defaultAddress(u) == null) {
            throw new Fail(10, "请设置配送地址");
        }
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (Map.Entry<Integer, Integer> e : u.cart.entrySet()) {
            JsonObject g = goods.get(e.getKey());
            if (e.getValue() > num(g, "stock")) {
                throw new Fail(10, str(g, "name") + "库存不足");
            }
            double price = dbl(g, "price");
            amount += price * e.getValue();
            lines.add(obj("goods_id", e.getKey(), "name", str(g, "name"), "goods_number", e.getValue(),
                    "formated_shop_price", price(price), "subtotal", price(price * e.getValue()),
                    "img", img(g.getAsJsonArray("pics").get(0).getAsString())));
        }
        for (Map.Entry<Integer, Integer> e : u.cart.entrySet()) {
            JsonObject g = goods.get(e.getKey());
            g.addProperty("stock", num(g, "stock") - e.getValue());
            g.addProperty("sales", num(g, "sales") + e.getValue());
        }
        boolean cod = num(payment, "cod") == 1;
        Date now = new Date();
        int id = ++seq;
        String sn = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now) + id;
        String total = price(amount + num(shipping, "fee"));
        u.orders.add(0, obj("order_id", id, "order_sn", sn,
                "order_time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(now),
                "order_status", cod ? 1 : 0, "pay_status", 0, "shipping_status", 0, "total_fee", total,
                "order_status_str", (cod ? "待发货," : "待付款,") + str(payment, "name"),
                "shipping_name", str(shipping, "name"), "pay_name", str(payment, "name"),
                "inv_content", num(in, "inv_content"), "inv_payee", str(in, "inv_payee"),
                "consignee", defaultAddress(u).deepCopy(), "goods_list", lines));
        u.cart.clear();
        u.points += (int) amount;
        return obj("order_id", id, "order_sn", sn, "order_amount", total);
    }

    private JsonObject pick(String list, int id, String error) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(101, error);
    }

    // ---- addresses

    private JsonElement addressList(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject a : u.addresses) {
            list.add(a.deepCopy());
        }
        return list;
    }

    private JsonObject address(User u, int id) {
        for (JsonObject a : u.addresses) {
            if (num(a, "id") == id) {
                return a;
            }
        }
        throw new Fail(13, "地址不存在");
    }

    private JsonObject defaultAddress(User u) {
        for (JsonObject a : u.addresses) {
            if (num(a, "default_address") == 1) {
                return a;
            }
        }
        return null;
    }

    private void setDefault(User u, JsonObject chosen) {
        for (JsonObject a : u.addresses) {
            a.addProperty("default_address", a == chosen ? 1 : 0);
        }
    }

    private JsonElement saveAddress(User u, JsonObject in, JsonObject a) {
        JsonObject src = sub(in, "address");
        if (str(src, "consignee").isEmpty() || str(src, "tel").isEmpty() || str(src, "address").isEmpty()) {
            throw new Fail(101, "请填写完整的收货信息");
        }
        if (a == null) {
            a = obj("id", ++seq, "default_address", 0);
            u.addresses.add(a);
        }
        for (String key : new String[]{"consignee", "tel", "address"}) {
            a.addProperty(key, str(src, key));
        }
        for (String key : new String[]{"country", "province", "city"}) {
            a.addProperty(key, num(src, key));
            String name = regionName.get(num(src, key));
            a.addProperty(key + "_name", name == null ? "" : name);
        }
        if (num(src, "default") == 1 || defaultAddress(u) == null) {
            setDefault(u, a);
        }
        return a.deepCopy();
    }

    private JsonElement deleteAddress(User u, JsonObject a) {
        u.addresses.remove(a);
        if (defaultAddress(u) == null && !u.addresses.isEmpty()) {
            setDefault(u, u.addresses.get(0));
        }
        return addressList(u);
    }

    // ---- JSON helpers

    private String url(String path) {
        return path.startsWith("http") ? path : base + path;
    }

    private JsonObject img(String path) {
        String u = url(path);
        return obj("small", u, "thumb", u, "url", u);
    }

    private static String price(double value) {
        return YUAN + String.format(Locale.ROOT, "%.2f", value);
    }

    static JsonObject obj(Object... keysAndValues) {
        return put(new JsonObject(), keysAndValues);
    }

    private static JsonObject put(JsonObject o, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject sub(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    static double dbl(JsonObject o, String key) {
        try {
            return str(o, key).isEmpty() ? 0 : Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(JsonObject o, String key) {
        return (int) dbl(o, key);
    }
}
