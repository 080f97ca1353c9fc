// Stand-in (stubs/) for the Cauly SDK (ads): the ad settings a CaulyAdInfoBuilder builds; nothing reads them.
package com.fsn.cauly;

public class CaulyAdInfo {
	CaulyAdInfo() {
	}
}
