// Stand-in backend, the scene modules' endpoints: the lazy mode's scene dial (newborn/music/lazy/categories) and
// the sound each scene plays (newborn/music/lazy?scene). Seeded from data/scenes.json; the sounds are tracks of
// data/music.json, so the music part's play auth serves them.
package stubs.server.parts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubServer;

public final class ScenesPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/newborn/music/lazy/categories", call -> seed().getAsJsonArray("lazy_categories"));
        registry.add("/app/newborn/music/lazy", call -> {
            String scene = call.param("scene");
            JsonElement music = seed().getAsJsonObject("lazy_music").get(scene == null ? "" : scene);
            if (music == null) {
                throw new StubServer.ApiError(0, "场景不存在");
            }
            return music;
        });
    }

    private static JsonObject seed() {
        return StubServer.data("scenes").getAsJsonObject();
    }
}
