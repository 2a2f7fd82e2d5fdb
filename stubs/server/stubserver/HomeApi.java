// Part of the API stand-in server (see ApiServer): the home tab and the screens it opens
// (index/*, station/*, ad/*, notice/*, userSign/*, userTask/*, user/getUserByUserId ...).
package stubserver;

import java.util.Arrays;
import java.util.Map;

class HomeApi {

    static void register(ApiServer s) {
        s.db.stations.addAll(Arrays.asList(s.seed("stations", Db.Station[].class)));
        s.route("index/getStationList", c -> s.db.stations);
        s.route("index/getStationCateList", c -> s.db.station(c.need("stationId")).cates);
    }
}
