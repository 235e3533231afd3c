// Stand-in for cosleeplib ListLayout (no public artifact): the list of items.
package com.cosleeplib.listlayout.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
