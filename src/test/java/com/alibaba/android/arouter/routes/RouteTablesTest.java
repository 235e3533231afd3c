package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Every route of the route tables in the build reaches its screen or service by its path. */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    @Test
    public void everyRouteInTheBuildOpensItsTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, RouteMeta> routes = new HashMap<>();
        // every group table the build compiled, found beside the registration class
        String[] names = new File(RouteTables.class.getResource("RouteTables.class").toURI()).getParentFile().list();
        int groups = 0;
        for (String name : names) {
            // (a table's inner classes, ARouter$$Group$$music$1, hold a route's parameter types)
            if (name.startsWith("ARouter$$Group$$") && name.endsWith(".class") && name.indexOf('$', 16) < 0) {
                ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes." + name.replace(".class", ""))
                        .newInstance()).loadInto(routes);
                groups++;
            }
        }
        // the registration reaches each of them
        assertEquals(groups, RouteTables.register());
        assertTrue("no route table in the build", routes.size() > 0);
        // by the path the tables are keyed with (the program's paths; the meta's own copy is in lower case)
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            RouteMeta meta = route.getValue();
            Object result = ARouter.getInstance().build(route.getKey()).navigation(app);
            if (meta.getType() == RouteType.PROVIDER) {
                assertTrue(meta.getPath(), result instanceof IProvider);
                assertEquals(meta.getPath(), meta.getDestination(), result.getClass());
            } else if (meta.getType() == RouteType.ACTIVITY) {
                Intent started = Shadows.shadowOf(app).getNextStartedActivity();
                assertNotNull(meta.getPath(), started);
                assertEquals(meta.getPath(), meta.getDestination().getName(), started.getComponent().getClassName());
                // a screen the manifest does not declare would not open on a device
                assertNotNull(meta.getPath() + ": not in the manifest", app.getPackageManager().resolveActivity(started, 0));
            }
        }
    }
}
