// Writes Realm's generated proxy classes (io.realm.<model name with '_' for '.'>RealmProxy) for the
// stand-in in stubs/realm: one per model the mediator lists, each delegating to io.realm.Proxies.
// Usage: java ProxyGen.java <staged DefaultRealmModuleMediator.java> <output dir>; a mediator that
// is not staged (still left out of the build) gives no proxies.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class ProxyGen {
    public static void main(String[] args) throws IOException {
        Path mediator = Paths.get(args[0]);
        Path out = Paths.get(args[1], "io", "realm");
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(out);
        if (!Files.exists(mediator)) {
            return;
        }
        Matcher m = Pattern.compile("modelClasses\\.add\\(([\\w.]+)\\.class\\)").matcher(Files.readString(mediator));
        // Every proxy written from this template has a column-info class with no columns and
        // passes each call to Proxies, dropping the column info, the import flags and the insert
        // caches, while Realm's annotation processor writes per-field code with a column for each
        // stored field.
        String template = String.join("\n",
            "package io.realm;",
            "",
            "import java.util.Iterator;",
            "import java.util.Map;",
            "import java.util.Set;",
            "",
            "public class PROXY extends MODEL implements io.realm.internal.RealmObjectProxy {",
            "    static final class NAMEColumnInfo extends io.realm.internal.ColumnInfo {",
            "    }",
            "",
            "    public static io.realm.internal.OsObjectSchemaInfo getExpectedObjectSchemaInfo() {",
            "        return new io.realm.internal.OsObjectSchemaInfo(\"NAME\");",
            "    }",
            "",
            "    public static NAMEColumnInfo createColumnInfo(io.realm.internal.OsSchemaInfo schemaInfo) {",
            "        return new NAMEColumnInfo();",
            "    }",
            "",
            "    public static MODEL copyOrUpdate(Realm realm, NAMEColumnInfo columnInfo, MODEL object, boolean update,",
            "            Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {",
            "        return Proxies.copyOrUpdate(realm, object, update, cache);",
            "    }",
            "",
            "    public static void insert(Realm realm, MODEL object, Map<RealmModel, Long> cache) {",
            "        Proxies.insert(realm, object, false);",
            "    }",
            "",
            "    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {",
            "        Proxies.insert(realm, objects, false);",
            "    }",
            "",
            "    public static void insertOrUpdate(Realm realm, MODEL object, Map<RealmModel, Long> cache) {",
            "        Proxies.insert(realm, object, true);",
            "    }",
            "",
            "    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {",
            "        Proxies.insert(realm, objects, true);",
            "    }",
            "",
            "    public static MODEL createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update)",
            "            throws org.json.JSONException {",
            "        return Proxies.fromJson(realm, MODEL.class, json, update);",
            "    }",
            "",
            "    public static MODEL createUsingJsonStream(Realm realm, android.util.JsonReader reader) throws java.io.IOException {",
            "        return Proxies.fromJson(realm, MODEL.class, reader);",
            "    }",
            "",
            "    public static MODEL createDetachedCopy(MODEL object, int currentDepth, int maxDepth,",
            "            Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {",
            "        return Proxies.detach(object, currentDepth, maxDepth, cache);",
            "    }",
            "}",
            "");
        while (m.find()) {
            String model = m.group(1);
            String proxy = model.replace('.', '_') + "RealmProxy";
            String name = model.substring(model.lastIndexOf('.') + 1);
            Files.writeString(out.resolve(proxy + ".java"),
                template.replace("PROXY", proxy).replace("MODEL", model).replace("NAME", name));
        }
    }
}
