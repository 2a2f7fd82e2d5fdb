// Part of the API stand-in server (see ApiServer): the home tab and the screens it opens (index/*, station/*, ad/*, notice/*, userSign/*, userTask/*, user/getUserByUserId ...).
package stubserver;

class HomeApi {

    static void register(ApiServer s) {
    }
}
