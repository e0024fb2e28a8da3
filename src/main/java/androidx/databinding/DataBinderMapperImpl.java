package androidx.databinding;

/**
 * The mapper DataBindingUtil builds: the app modules' mappers, which bring in their libraries'
 * mappers through collectDependencies. A mapper named by its package joins on the first lookup that
 * the others can't answer, once its module is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telveza.widget.DataBinderMapperImpl());
    addMapper("com.telveza.vrhouse.measurement");
    addMapper("com.telveza.vrhouse.aicapture");
  }
}
