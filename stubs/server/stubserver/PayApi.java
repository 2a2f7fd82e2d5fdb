// Part of the API stand-in server (see ApiServer): red packets, goods, tickets, orders, payments and
// withdrawals (redPacket/* but getConfig, goods/*, userAccount/*, alipay/appPay, wepPay/appPay,
// user/getUserAccount). Operator data (red packets, goods, the mall's ads, recharge packages,
// withdrawal rules) comes from seed/pay.json; what users do with it is kept in Db.pay.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayApi {

    /** A red packet (铁友福利, seed "pay_redPackets"): status 0 ended; each claim gives money yuan, count claims in all. */
    public static class Packet {
        public String packetId;
        public String title;
        public String imageUrl;
        public long createTime;
        public int status = 1;
        public String money;
        public int count;
        /** uids of the users who claimed it, in order. */
        public final List<String> joiners = new ArrayList<>();
        /** uids of the users who shared it (a share comes before a claim). */
        public final Set<String> sharers = new LinkedHashSet<>();
    }

    /** Goods of the exchange mall (seed "pay_goods"): a level and tickets qualify, price is paid in yuan. */
    public static class Goods {
        public String goodsId;
        public String goodsName;
        public String goodsPic = "";
        public String goodsImgs = "";
        public int level;
        public int ticket;
        public String price;
        public int limitCount;
        public int buyCount;
        public String description = "";
        public long createTime;
        public String status = "1";
        public Long limitTime;
    }

    /** A ticket recharge package (seed "pay_recharges"): ticket tickets for price yuan. */
    public static class Recharge {
        public String id;
        public String title;
        public int ticket;
        public String price;
    }

    /** An order (goods/createOrder or userAccount/createRecharge), paid by userAccount/balancePay. */
    public static class Order {
        public String outTradeNo;
        public String uid;
        /** The goods bought, or null for a recharge. */
        public Goods goods;
        public Recharge recharge;
        public int paymentType;
        public String receiverName;
        public String receiverMobile;
        public String receiverAddress;
        public boolean paid;
    }

    /** A withdrawal (提现) applied for with userAccount/cash: status 0 under review, 1 paid out, -1 refused. */
    public static class Cash {
        public String uid;
        public String cash;
        public long createTime = System.currentTimeMillis();
        public int status;
    }

    /** What the pay calls keep (Db.pay). */
    public static class Store {
        public final List<Packet> packets = new ArrayList<>();
        public final List<Goods> goods = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Cash> cashes = new ArrayList<>();

        public Packet packet(String id) {
            for (Packet p : packets) {
                if (p.packetId.equals(id)) return p;
            }
            throw new ApiServer.Fail("红包不存在");
        }

        public Goods goods(String id) {
            for (Goods g : goods) {
                if (g.goodsId.equals(id)) return g;
            }
            throw new ApiServer.Fail("商品不存在");
        }

        public Order order(String outTradeNo) {
            for (Order o : orders) {
                if (o.outTradeNo.equals(outTradeNo)) return o;
            }
            throw new ApiServer.Fail("订单不存在");
        }
    }

    static void register(ApiServer s) {
        Db db = s.db;
        Store pay = db.pay;
        pay.packets.addAll(Arrays.asList(s.seed("pay_redPackets", Packet[].class)));
        pay.goods.addAll(Arrays.asList(s.seed("pay_goods", Goods[].class)));

        // ---- red packets ----
        // BaseListBean's data {total, list}, newest first.
        s.route("redPacket/getRedPacketList", c -> {
            List<Packet> all = new ArrayList<>(pay.packets);
            all.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Packet p : Db.page(all, c.intQ("page", 1), c.intQ("rows", 10))) list.add(packetJson(p));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            m.put("list", list);
            return m;
        });
        // RedPacketDetailBean: the packet and the avatars of those who claimed it.
        s.route("redPacket/getRedPacket", c -> {
            Packet p = pay.packet(c.need("packetId"));
            List<Map<String, Object>> joins = new ArrayList<>();
            for (String uid : p.joiners) {
                Map<String, Object> join = new LinkedHashMap<>();
                join.put("userHeadimg", db.users.get(uid).userHeadimg);
                joins.add(join);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("packet", packetJson(p));
            m.put("joins", joins);
            return m;
        });
        s.route("redPacket/share", c -> {
            pay.packet(c.need("packetId")).sharers.add(c.me().uid);
            return null;
        });
        // Claims the packet: once per user, after sharing it, while it runs and is not all given out.
        s.route("redPacket/pull", c -> {
            Db.User me = c.me();
            Packet p = pay.packet(c.need("packetId"));
            if (p.status == 0) throw new ApiServer.Fail("活动已结束");
            if (p.joiners.contains(me.uid)) throw new ApiServer.Fail("您已经领取过该红包");
            if (p.joiners.size() >= p.count) throw new ApiServer.Fail("红包已被领完");
            if (!p.sharers.contains(me.uid)) throw new ApiServer.Fail("分享后才能领取红包");
            p.joiners.add(me.uid);
            me.balance = add(me.balance, p.money);
            return new ApiServer.Ok("恭喜您获得" + p.money + "元红包", null);
        });

        // ---- goods and orders ----
        // GoodsListResponse: the mall's ads and a page of the goods on sale.
        s.route("goods/getGoodsList", c -> {
            List<Goods> all = new ArrayList<>();
            for (Goods g : pay.goods) {
                if ("1".equals(g.status)) all.add(g);
            }
            int page = c.intQ("page", 1);
            int rows = c.intQ("rows", 20);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Goods g : Db.page(all, page, rows)) list.add(goodsJson(g));
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("total", all.size());
            goods.put("isLastPage", Db.isLastPage(all.size(), page, rows));
            goods.put("list", list);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("adList", s.seed.get("pay_mallAds"));
            m.put("goodsList", goods);
            return m;
        });
        s.route("goods/getGoodsDetail", c -> goodsJson(pay.goods(c.need("goodsId"))));
        // An unpaid order for the goods (paymentType 1 Alipay, 2 WeChat, 3 balance) if the user qualifies.
        s.route("goods/createOrder", c -> {
            Db.User me = c.me();
            Goods g = pay.goods(c.need("goodsId"));
            int type = c.intQ("paymentType", 0);
            if (type < 1 || type > 3) throw new ApiServer.Fail("请选择支付方式");
            Order o = new Order();
            o.goods = g;
            o.paymentType = type;
            o.receiverName = c.need("receiverName");
            o.receiverMobile = c.need("receiverMobile");
            o.receiverAddress = c.need("receiverAddress");
            qualify(me, g);
            return newOrder(db, me, o);
        });
        // An unpaid order for a recharge package.
        s.route("userAccount/createRecharge", c -> {
            Db.User me = c.me();
            String id = c.need("id");
            Order o = new Order();
            for (Recharge r : s.seed("pay_recharges", Recharge[].class)) {
                if (r.id.equals(id)) o.recharge = r;
            }
            if (o.recharge == null) throw new ApiServer.Fail("充值套餐不存在");
            o.paymentType = 3;
            return newOrder(db, me, o);
        });
        // Pays an order from the balance: goods take their tickets too, a recharge gives its tickets.
        s.route("userAccount/balancePay", c -> {
            Db.User me = c.me();
            Order o = pay.order(c.need("outTradeNo"));
            if (!o.uid.equals(me.uid)) throw new ApiServer.Fail("订单不存在");
            if (o.paid) throw new ApiServer.Fail("订单已支付");
            String price = o.goods != null ? o.goods.price : o.recharge.price;
            if (o.goods != null) qualify(me, o.goods);
            if (BigDecimal.valueOf(me.balance).compareTo(new BigDecimal(price)) < 0) throw new ApiServer.Fail("余额不足");
            me.balance = add(me.balance, "-" + price);
            if (o.goods != null) {
                me.ticket -= o.goods.ticket;
                o.goods.buyCount++;
            } else {
                me.ticket += o.recharge.ticket;
            }
            o.paid = true;
            return new ApiServer.Ok("支付成功", null);
        });
        // The app's own payment with Alipay or WeChat: no provider is set up on this server.
        s.route("alipay/appPay", c -> {
            Db.User me = c.me();
            if (!pay.order(c.need("outTradeNo")).uid.equals(me.uid)) throw new ApiServer.Fail("订单不存在");
            throw new ApiServer.Fail("支付宝支付暂未开通");
        });
        s.route("wepPay/appPay", c -> {
            Db.User me = c.me();
            if (!pay.order(c.need("outTradeNo")).uid.equals(me.uid)) throw new ApiServer.Fail("订单不存在");
            throw new ApiServer.Fail("微信支付暂未开通");
        });

        // ---- balance, tickets and withdrawals ----
        s.route("user/getUserAccount", c -> {
            Db.User me = c.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", yuan(me.balance));
            m.put("ticket", String.valueOf(me.ticket));
            return m;
        });
        s.route("userAccount/getTicketRecharge", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rechargeDesc", s.seed.get("pay_rechargeDesc"));
            m.put("list", s.seed.get("pay_recharges"));
            return m;
        });
        // CashResponse: the amounts one may withdraw ("10|50|100") and the rules.
        s.route("userAccount/getCash", c -> s.seed.get("pay_cash"));
        // Applies for a withdrawal of one of the amounts: it goes to the user's WeChat, out of the balance.
        s.route("userAccount/cash", c -> {
            Db.User me = c.me();
            String money = c.need("money");
            String rule = s.seed.getAsJsonObject("pay_cash").get("rule").getAsString();
            if (!Arrays.asList(rule.split("\\|")).contains(money)) throw new ApiServer.Fail("请选择提现金额");
            if (me.wxOpenid == null || me.wxOpenid.isEmpty()) throw new ApiServer.Fail("请先绑定微信");
            if (BigDecimal.valueOf(me.balance).compareTo(new BigDecimal(money)) < 0) throw new ApiServer.Fail("余额不足");
            me.balance = add(me.balance, "-" + money);
            Cash cash = new Cash();
            cash.uid = me.uid;
            cash.cash = money;
            pay.cashes.add(cash);
            return new ApiServer.Ok("申请提交成功", null);
        });
        // WithDrawalsRecordResponse: the user's withdrawals, newest first.
        s.route("userAccount/getCashList", c -> {
            Db.User me = c.me();
            List<Cash> all = new ArrayList<>();
            for (Cash cash : pay.cashes) {
                if (cash.uid.equals(me.uid)) all.add(cash);
            }
            Collections.reverse(all);
            int page = c.intQ("page", 1);
            int rows = c.intQ("rows", 20);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Cash cash : Db.page(all, page, rows)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cash", cash.cash);
                m.put("createTime", cash.createTime);
                m.put("status", cash.status);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isLastPage", Db.isLastPage(all.size(), page, rows));
            m.put("list", list);
            return m;
        });
    }

    /** Refuses goods the user may not have: level, tickets, stock and time. */
    private static void qualify(Db.User me, Goods g) {
        if (!"1".equals(g.status) || (g.limitTime != null && g.limitTime < System.currentTimeMillis())) {
            throw new ApiServer.Fail("该商品已下架");
        }
        if (g.buyCount >= g.limitCount) throw new ApiServer.Fail("该商品已兑完");
        if (me.level < g.level) throw new ApiServer.Fail("需" + g.level + "级以上铁友才能兑换");
        if (me.ticket < g.ticket) throw new ApiServer.Fail("车票不足，需" + g.ticket + "张车票");
    }

    /** OutTradeNoResponse of a new unpaid order. */
    private static Map<String, Object> newOrder(Db db, Db.User me, Order o) {
        o.uid = me.uid;
        o.outTradeNo = "T" + System.currentTimeMillis() + db.nextId();
        db.pay.orders.add(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("outTradeNo", o.outTradeNo);
        return m;
    }

    /** RedPacketBean's JSON. */
    private static Map<String, Object> packetJson(Packet p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("packetId", p.packetId);
        m.put("title", p.title);
        m.put("imageUrl", p.imageUrl);
        m.put("joins", String.valueOf(p.joiners.size()));
        m.put("createTime", p.createTime);
        m.put("status", p.status);
        return m;
    }

    /** GoodsDetailResponse's JSON (the list's GoodsListGoodsItem reads the same names). */
    private static Map<String, Object> goodsJson(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", g.goodsId);
        m.put("goodsName", g.goodsName);
        m.put("level", String.valueOf(g.level));
        m.put("goodsPic", g.goodsPic);
        m.put("goodsImgs", g.goodsImgs);
        m.put("ticket", String.valueOf(g.ticket));
        m.put("limitCount", String.valueOf(g.limitCount));
        m.put("buyCount", String.valueOf(g.buyCount));
        m.put("price", g.price);
        m.put("description", g.description);
        m.put("createTime", String.valueOf(g.createTime));
        m.put("status", g.status);
        m.put("limitTime", g.limitTime);
        return m;
    }

    /** balance + amount (yuan, amount may be negative), without binary fractions creeping in. */
    static double add(double balance, String amount) {
        return BigDecimal.valueOf(balance).add(new BigDecimal(amount)).doubleValue();
    }

    /** An amount of yuan as the app shows it: "12.5", "0". */
    static String yuan(double amount) {
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }
}
