package androidx.databinding;

/** The app's merged mapper: the app's own mapper, which lists the libraries' mappers as its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalnonor.touhaoxingzuo.DataBinderMapperImpl());
  }
}
