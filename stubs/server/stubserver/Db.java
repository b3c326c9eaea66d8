/*
 * Stand-in for the app's backend server, which cannot be had.
 * Db: the server's whole state (users, goods, stores, orders, messages, ...), loaded from the seed
 * file stubs/server/seed.json at every start.
 * The seed file has exactly the shape of this class, so Gson reads it in one call.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Db {
    static final class User {
        String nid = "", phone = "", pwd = "", nickname = "", headImg = "", openId = "", unionid = "";
        String inviterNid = "", customerType = "0", businessNid = "", area = "", createTime = "", storeNid = "";
        int gender;
    }
    static final class Category { String nid = "", title = "", img = "", parentNid = ""; }
    static final class Banner { String place = "top", pic = "", goodNid = ""; }
    static final class Named { String nid = "", name = ""; }
    static final class Store {
        String nid = "", name = "", logo = "", background = "", brief = "", person = "", license = "", licenseImg = "";
        String createTime = "", custId = "";
        int followBase, evalCount, goodCount;
        double freeFreight, describeSum, serviceSum, logisticsSum;
        List<Named> typeList = new ArrayList<>();
    }
    static final class Good {
        String nid = "", storeNid = "", typeNid = "", storeTypeNid = "", name = "", guarantee = "", discount = "";
        String remarks = "", createTime = "";
        List<String> pics = new ArrayList<>();
        double ashPrice, freight;
        int salesNumber;
        boolean recommend, isNew;
        List<Spec> specs = new ArrayList<>();
    }
    static final class Spec {
        String nid = "", name = "", pic = "";
        double salePrice, tagPrice;
        int stock;
        List<Model> models = new ArrayList<>();
    }
    static final class Model {
        String nid = "", name = "";
        double salePrice, tagPrice;
        int stock;
    }
    static final class Coupon {
        String nid = "", userNid = "", name = "", storeNid = "", startTime = "", endTime = "", orderNid = "";
        double amount, minAmount;
        boolean used;
    }
    static final class Trace { String time = "", status = ""; }
    static final class Line {
        String nid = "", storeNid = "", commodityNid = "", specNid = "", modelNid = "", name = "", specName = "", modelName = "", pic = "";
        double price;
        int number;
    }
    static final class Order {
        String nid = "", orderNumber = "", userNid = "", createTime = "", payTime = "", sendTime = "", receiveTime = "";
        String receiver = "", phone = "", addressTxt = "", payType = "", freightNumber = "", expressName = "", remarks = "";
        int state;
        double goodsTotal, freight, discount, totalPrice, commission;
        boolean deleted;
        List<Line> lines = new ArrayList<>();
        List<Trace> traces = new ArrayList<>();
    }
    static final class Refund {
        String nid = "", lineNid = "", refundType = "0", expressNid = "", expressNumber = "";
        String remarks = "", img = "", createTime = "";
        double price;
        int state; // 0 pending, 1 agreed (refunded), 2 withdrawn by the user
    }
    static final class ChatMsg {
        int id, msgType;
        String from = "", to = "", context = "", files = "", commodityNid = "", createTime = "";
        boolean read;
    }
    static final class SysMsg { String nid = "", userNid = "", title = "", content = "", createTime = ""; boolean read; }
    static final class Ledger { String nid = "", userNid = "", title = "", createTime = ""; double amount; boolean frozen; }
    static final class Dict { String nid = "", sjzdName = "", img = ""; }
    static final class BankCard { String nid = "", userNid = "", bankPid = "", cardNumber = "", userName = ""; }
    static final class City { String name = "", areaCode = ""; }
    static final class Address {
        String nid = "", userNid = "", name = "", phone = "", province = "", city = "", area = "", detailedAddress = "";
        int isDefault;
    }
    static final class Evaluation { String nid = "", commodityNid = "", userNid = "", msg = "", imgJson = "", createTime = ""; }
    static final class CartLine { String nid = "", userNid = "", specNid = "", modelNid = ""; int number; }
    static final class StoreApp {
        String nid = "", userNid = "", name = "", phone = "", typeNid = "", logo = "", licenseImg = "";
        String province = "", city = "", area = "", address = "";
        int isAudit; // 0 editable (none/rejected), 1 under review, 2 approved
    }
    /** A user's mark on a thing: a collected good, a followed store, a footprint or a search keyword. */
    static final class Mark { String userNid = "", nid = "", time = ""; }

    List<User> users = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Store> stores = new ArrayList<>();
    List<Good> goods = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Refund> refunds = new ArrayList<>();
    List<ChatMsg> messages = new ArrayList<>();
    List<SysMsg> sysMsgs = new ArrayList<>();
    List<Ledger> ledger = new ArrayList<>();
    List<Dict> banks = new ArrayList<>();
    List<BankCard> bankCards = new ArrayList<>();
    List<Dict> storeTypes = new ArrayList<>();
    List<Dict> expressCompanies = new ArrayList<>();
    List<City> hotCities = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Evaluation> evaluations = new ArrayList<>();
    List<CartLine> cart = new ArrayList<>();
    List<StoreApp> storeApps = new ArrayList<>();
    List<Mark> collections = new ArrayList<>();
    List<Mark> follows = new ArrayList<>();
    List<Mark> footprints = new ArrayList<>();
    List<Mark> searches = new ArrayList<>();

    // ---- lookups ----

    /** A sellable unit: a spec without models, or one model of a spec. */
    static final class Sku {
        final Good good; final Spec spec; final Model model;
        Sku(Good g, Spec s, Model m) { good = g; spec = s; model = m; }
        String nid() { return model != null ? model.nid : spec.nid; }
        double price() { return model != null ? model.salePrice : spec.salePrice; }
        double tag() { return model != null ? model.tagPrice : spec.tagPrice; }
        int stock() { return model != null ? model.stock : spec.stock; }
        void addStock(int n) { if (model != null) model.stock += n; else spec.stock += n; }
        String modelNid() { return model != null ? model.nid : ""; }
        String modelName() { return model != null ? model.name : ""; }
        String pic() { return !spec.pic.isEmpty() ? spec.pic : (good.pics.isEmpty() ? "" : good.pics.get(0)); }
    }

    final transient Map<String, Sku> skus = new HashMap<>();   // by spec nid (no models) or model nid
    final transient Map<String, Good> specOwner = new HashMap<>();

    static Db load() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        Db db = new Gson().fromJson(json, Db.class);
        db.index();
        return db;
    }

    void index() {
        skus.clear();
        specOwner.clear();
        for (Good g : goods) {
            for (Spec s : g.specs) {
                specOwner.put(s.nid, g);
                if (s.models.isEmpty()) skus.put(s.nid, new Sku(g, s, null));
                for (Model m : s.models) skus.put(m.nid, new Sku(g, s, m));
            }
        }
    }

    /** The SKU named by a spec nid and an optional model nid; null when they do not name one. */
    Sku sku(String specNid, String modelNid) {
        Sku k = skus.get(modelNid.isEmpty() ? specNid : modelNid);
        return k != null && k.spec.nid.equals(specNid) ? k : null;
    }

    User user(String nid) { for (User u : users) if (u.nid.equals(nid)) return u; return null; }
    User userByPhone(String phone) {
        for (User u : users) if (!phone.isEmpty() && u.phone.equals(phone)) return u;
        return null;
    }
    Good good(String nid) { for (Good g : goods) if (g.nid.equals(nid)) return g; return null; }
    Store store(String nid) { for (Store s : stores) if (s.nid.equals(nid)) return s; return null; }
    Category category(String nid) { for (Category c : categories) if (c.nid.equals(nid)) return c; return null; }
    Order order(String nid) { for (Order o : orders) if (o.nid.equals(nid)) return o; return null; }
    Dict dict(List<Dict> list, String nid) { for (Dict d : list) if (d.nid.equals(nid)) return d; return null; }

    static boolean has(List<Mark> marks, String userNid, String nid) {
        for (Mark m : marks) if (m.userNid.equals(userNid) && m.nid.equals(nid)) return true;
        return false;
    }
    static List<Mark> of(List<Mark> marks, String userNid) {
        List<Mark> out = new ArrayList<>();
        for (int i = marks.size() - 1; i >= 0; i--) if (marks.get(i).userNid.equals(userNid)) out.add(marks.get(i));
        return out; // newest first
    }
}
