// Stand-in for BeeCloud (cn.beecloud.async.BCResult): the type every BeeCloud answer has.
package cn.beecloud.async;

public interface BCResult {
}
