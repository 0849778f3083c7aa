/*
 * A test on one physical path; isOk returns whether the path passes.
 */
package quameza;

import quameza.data.PhyPathInfo;

public interface PathCheck{
    boolean isOk(PhyPathInfo path);
}
