package androidx.databinding;

import android.view.View;

/**
 * The app's merged mapper. The app's own com.dalnonor.touhaoxingzuo.DataBinderMapperImpl names every
 * binding of the app and stays out of the build until all of them compile; until then
 * {@link ByTagMapper} maps a layout by its root tag "layout/<name>_0" to <Name>BindingImpl. When the
 * app's mapper compiles, this becomes addMapper(new com.dalnonor.touhaoxingzuo.DataBinderMapperImpl()).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.dalnonor.library.DataBinderMapperImpl());
    addMapper(new ByTagMapper());
  }

  static class ByTagMapper extends DataBinderMapper {
    private static final String PACKAGE = "com.dalnonor.touhaoxingzuo";

    private static String layoutName(Object tag) {
      if (!(tag instanceof String)) return null;
      String t = (String) tag;
      int slash = t.indexOf('/');
      if (!t.startsWith("layout") || slash < 0 || !t.endsWith("_0")) return null;
      return t.substring(slash + 1, t.length() - 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      String name = layoutName(view.getTag());
      if (name == null) return null;
      StringBuilder cls = new StringBuilder(PACKAGE + ".databinding.");
      for (String part : name.split("_")) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      try {
        Class<?> impl = Class.forName(cls.append("BindingImpl").toString());
        try {
          return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (NoSuchMethodException mergeLayout) {
          // a <merge> layout's binding takes its roots as an array
          return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View[].class).newInstance(component, new View[]{view});
        }
      } catch (ClassNotFoundException e) {
        return null;
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      String name = layoutName(tag);
      if (name == null) return 0;
      try {
        return Class.forName(PACKAGE + ".R$layout").getField(name).getInt(null);
      } catch (ReflectiveOperationException e) {
        return 0;
      }
    }

    @Override
    public String convertBrIdToString(int localId) {
      String[] keys = {"_all", "click", "handler", "viewmodel", "vm"};
      return localId >= 0 && localId < keys.length ? keys[localId] : null;
    }
  }
}
