package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's staff-position paths: the employees of a street or of a station with their last reported
 * positions (getEmpList), and the stations (seed-positions.json) that getStationInfo lists.
 */
final class PositionRoutes {
    private PositionRoutes() {
    }

    static void register(DealerServer server) {
        Store store = server.store;

        // The app sends no user name here, only the street (streetId) or the station (stationId) asked for.
        server.route("getEmpList", r -> {
            String streetId = r.param("streetId");
            String stationId = r.param("stationId");
            JsonArray data = new JsonArray();
            if (!streetId.isEmpty()) {
                JsonObject street = DealerServer.required(store.find("streets", "street_id", streetId), "街道不存在");
                for (JsonElement emp : store.where("employees", "street_id", streetId)) {
                    data.add(OrderRoutes.empPosition(emp.getAsJsonObject(), street));
                }
            } else if (!stationId.isEmpty()) {
                JsonObject station = DealerServer.required(store.find("stations", "station_id", stationId), "站点不存在");
                JsonObject street = store.find("streets", "street_id", Store.string(station, "street_id"));
                for (JsonObject emp : members(store, station)) {
                    data.add(OrderRoutes.empPosition(emp, street));
                }
            } else {
                return DealerServer.fail("请选择街道或站点");
            }
            return DealerServer.ok(data);
        });
    }

    /** The stations of the given streets, as getStationInfo act=station lists them (StreetBean.DataBean). */
    static JsonArray stations(Store store, List<JsonObject> streets) {
        JsonArray data = new JsonArray();
        for (JsonObject street : streets) {
            for (JsonElement item : store.where("stations", "street_id", Store.string(street, "street_id"))) {
                JsonObject station = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("station_id", Store.string(station, "station_id"));
                row.addProperty("station_name", Store.string(station, "station_name"));
                row.addProperty("description", Store.string(station, "description"));
                row.addProperty("street_id", Store.string(street, "street_id"));
                row.addProperty("street_name", Store.string(street, "street_name"));
                data.add(row);
            }
        }
        return data;
    }

    /** The names of a street's stations, e.g. "东直门站、北新桥站" (the second line of a street row). */
    static String stationNames(Store store, String streetId) {
        List<String> names = new ArrayList<>();
        for (JsonElement station : store.where("stations", "street_id", streetId)) {
            names.add(Store.string(station.getAsJsonObject(), "station_name"));
        }
        return String.join("、", names);
    }

    /** A station's employees: those it lists that still belong to its street (changeEmpStreet moves employees). */
    private static List<JsonObject> members(Store store, JsonObject station) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement id : station.getAsJsonArray("emp_ids")) {
            JsonObject emp = store.find("employees", "emp_id", id.getAsString());
            if (emp != null && Store.string(emp, "street_id").equals(Store.string(station, "street_id"))) {
                members.add(emp);
            }
        }
        return members;
    }
}
