package app.ui.base;

import compat.app.base.CompatActivity;

public class BaseActivity extends CompatActivity {

}
