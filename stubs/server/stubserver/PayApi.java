// Part of the API stand-in server (see ApiServer): red packets, goods, tickets, orders, payments and withdrawals (redPacket/*, goods/*, userAccount/*, alipay/*, wepPay/*).
package stubserver;

class PayApi {

    static void register(ApiServer s) {
    }
}
