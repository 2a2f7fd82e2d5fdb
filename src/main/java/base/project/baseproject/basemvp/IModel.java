package base.project.baseproject.basemvp;

/**
 * IModel interface represents the base model
 */
public interface IModel extends IDisposablePool {
}
