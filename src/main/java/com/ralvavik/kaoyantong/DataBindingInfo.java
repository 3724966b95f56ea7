package com.ralvavik.kaoyantong;

import androidx.databinding.e_2;

@e_2
public class DataBindingInfo {
}
