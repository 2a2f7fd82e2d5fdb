// Part of the API stand-in server (see ApiServer): posts, comments, likes, reports, topics, videos and information (acticle/*, sys/addComent, topic/*, information/*).
package stubserver;

class DynamicApi {

    static void register(ApiServer s) {
    }
}
