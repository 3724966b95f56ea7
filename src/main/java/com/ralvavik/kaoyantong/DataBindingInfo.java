/*
 * Empty class that only carries the BindingBuildInfo annotation for the data binding library.
 */
package com.ralvavik.kaoyantong;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
