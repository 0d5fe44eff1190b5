/*
 * Decoded configuration root; vc and configVersion decide which copy ModelPlan keeps.
 */
package com.example.pray_daily.modules.plan;

import java.util.List;

public class ServicePlanEntity {
    public List<ThemeEntity> category;
    public List<PlanEntry> plansList;
    public int vc;
    public String lang;
    public int configVersion; // 配置版本号，vc 相同时用于比较新旧
}
