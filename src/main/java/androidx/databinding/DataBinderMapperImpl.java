package androidx.databinding;

/**
 * The application's mapper that DataBindingUtil loads by this name: it joins the modules' mappers
 * (each adds the ones it depends on through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // gallarex core's layouts (and, through its dependencies, the shared library's)
    addMapper(new com.gallarex.core.DataBinderMapperImpl());
    // community's layouts (its dependencies bring search's)
    addMapper(new com.gallarex.community.DataBinderMapperImpl());
    // search's layouts (until the app's own mapper, which names it, joins)
    addMapper(new com.gallarex.search.DataBinderMapperImpl());
    // guidegoodsleep's layouts (cover page, "more like this" panel)
    addMapper(new com.fenroren.guidegoodsleep.DataBinderMapperImpl());
    // the app's own mapper: its dependencies bring the other modules' (babyzone, core's websocket)
    addMapper(new com.ixlanex.brainmusic.DataBinderMapperImpl());
  }
}
