-- Sample data for the local database: used by the tests and by the TestMain example.

-- applications
insert into b_tyyh_yewlb (f_vc_yewid, f_vc_yewbm, f_vc_yewmc, f_vc_fangwdz, dm_ywlb, f_nu_shunxh, f_vc_danwid, f_nb_zhuangt, f_vc_zbdz, f_vc_zbxswz, f_vc_ybdz, f_vc_ybxswz, f_vc_yingyxswz, f_vc_sfdbdh)
  values ('Y01', '00010', '综合办公', 'http://oa.example/', '01', 2, 'DW1', 1, '/left.jsp', 'leftFrame', '/right.jsp', 'rightFrame', '_blank', '1');
insert into b_tyyh_yewlb (f_vc_yewid, f_vc_yewbm, f_vc_yewmc, f_vc_fangwdz, dm_ywlb, f_nu_shunxh, f_vc_danwid, f_nb_zhuangt)
  values ('Y02', '00020', '档案管理', 'http://da.example/', '02', 1, 'DW2', 1);

-- units: 100 > 110 > 111, 100 > 120, 200 at the top, 130 inactive
insert into b_tyyh_danw (f_vc_danwid, f_vc_danwbm, f_vc_danwqc, f_vc_danwjc, f_nb_danwlx, f_vc_danwdh, f_vc_danwyb, f_vc_danwdz, f_vc_fudwid, f_vc_danwqlj, f_nb_danwxh, f_vc_zhuangt, f_dt_shengcsj)
  values ('DW1', '100', '省气象局', '省局', 1, '025-1000', '210000', '南京市北京西路1号', null, 'DW1', 1, '1', date '2020-01-01');
insert into b_tyyh_danw (f_vc_danwid, f_vc_danwbm, f_vc_danwqc, f_vc_danwjc, f_nb_danwlx, f_vc_fudwid, f_vc_danwqlj, f_nb_danwxh, f_vc_zhuangt)
  values ('DW2', '110', '南京市气象局', '南京局', 2, 'DW1', 'DW1/DW2', 3, '1');
insert into b_tyyh_danw (f_vc_danwid, f_vc_danwbm, f_vc_danwqc, f_vc_danwjc, f_nb_danwlx, f_vc_fudwid, f_vc_danwqlj, f_nb_danwxh, f_vc_zhuangt)
  values ('DW3', '120', '苏州市气象局', '苏州局', 2, 'DW1', 'DW1/DW3', 2, '1');
insert into b_tyyh_danw (f_vc_danwid, f_vc_danwbm, f_vc_danwqc, f_vc_danwjc, f_nb_danwlx, f_vc_fudwid, f_vc_danwqlj, f_nb_danwxh, f_vc_zhuangt)
  values ('DW4', '111', '江宁区气象局', '江宁局', 3, 'DW2', 'DW1/DW2/DW4', 1, '1');
insert into b_tyyh_danw (f_vc_danwid, f_vc_danwbm, f_vc_danwqc, f_vc_danwjc, f_nb_danwlx, f_vc_fudwid, f_vc_danwqlj, f_nb_danwxh, f_vc_zhuangt)
  values ('DW5', '200', '气象科学研究所', '科研所', 1, null, 'DW5', 4, '1');
insert into b_tyyh_danw (f_vc_danwid, f_vc_danwbm, f_vc_danwqc, f_vc_danwjc, f_nb_danwlx, f_vc_fudwid, f_vc_danwqlj, f_nb_danwxh, f_vc_zhuangt)
  values ('DW6', '130', '已撤销气象局', '撤销局', 2, 'DW1', 'DW1/DW6', 5, '0');

-- the organisation frame of application 00010
insert into b_tyyh_yingyzzjg (f_vc_jiedid, f_vc_jiedmc, f_vc_fujdid, f_vc_yewid, f_vc_jiedqlj) values ('DW1', '省局(办公)', null, 'Y01', 'DW1');
insert into b_tyyh_yingyzzjg (f_vc_jiedid, f_vc_jiedmc, f_vc_fujdid, f_vc_yewid, f_vc_jiedqlj) values ('DW2', '南京(办公)', 'DW1', 'Y01', 'DW1/DW2');
insert into b_tyyh_yingyzzjg (f_vc_jiedid, f_vc_jiedmc, f_vc_fujdid, f_vc_yewid, f_vc_jiedqlj) values ('DW3', '苏州(办公)', 'DW1', 'Y01', 'DW1/DW3');
insert into b_tyyh_yingyzzjg (f_vc_jiedid, f_vc_jiedmc, f_vc_fujdid, f_vc_yewid, f_vc_jiedqlj) values ('DW4', '江宁(办公)', 'DW2', 'Y01', 'DW1/DW2/DW4');

-- departments: two in unit 100, one in unit 110, one inactive
insert into b_tyyh_bum (f_vc_bumid, f_vc_bumbm, f_vc_bumqc, f_vc_bumjc, f_vc_danwid, f_nb_shunxh, f_vc_zhuangt, f_vc_bumemail, f_vc_bumlxdh)
  values ('BM1', '10001', '办公室', '办公室', 'DW1', 2, '1', 'office@example.com', '025-1001');
insert into b_tyyh_bum (f_vc_bumid, f_vc_bumbm, f_vc_bumqc, f_vc_bumjc, f_vc_danwid, f_nb_shunxh, f_vc_zhuangt)
  values ('BM2', '10002', '人事处', '人事处', 'DW1', 1, '1');
insert into b_tyyh_bum (f_vc_bumid, f_vc_bumbm, f_vc_bumqc, f_vc_bumjc, f_vc_danwid, f_nb_shunxh, f_vc_zhuangt)
  values ('BM3', '11001', '南京局办公室', '办公室', 'DW2', 1, '1');
insert into b_tyyh_bum (f_vc_bumid, f_vc_bumbm, f_vc_bumqc, f_vc_bumjc, f_vc_danwid, f_nb_shunxh, f_vc_zhuangt)
  values ('BM4', '10003', '已撤销处', '撤销处', 'DW1', 3, '0');

-- users (passwords are stored Base64-encoded: pass04 ... pass09); user08 and user09 are for the
-- delete and update tests
insert into b_tyyh_yongh (f_vc_yonghid, f_vc_yonghgh, f_vc_yonghbh, f_vc_yonghxm, f_nb_yonghxb, f_vc_yonghmm, f_vc_zhengsxx, f_vc_yonghdlm, f_vc_yonghzw, f_vc_yonghdh, f_nb_yonghdzyj, f_nb_shunxh, f_vc_yonghsj, f_vc_yonghlx, f_nb_sfty, f_vc_sfdwfzr, f_vc_sfbmfzr, f_vc_aliasln, f_vc_degree, f_vc_zhuangt, f_dt_shengcsj)
  values ('YH1', '000004', 'user04', '张三', 1, 'cGFzczA0', 'CA-USER04', 'zhangsan', '科长', '025-8004', 'zhangsan@example.com', 1, '13900000004', '1', 0, '0', '1', 'zs', '硕士', '1', date '2020-02-01');
insert into b_tyyh_yongh (f_vc_yonghid, f_vc_yonghgh, f_vc_yonghbh, f_vc_yonghxm, f_nb_yonghxb, f_vc_yonghmm, f_vc_zhengsxx, f_nb_yonghdzyj, f_nb_shunxh, f_vc_yonghlx, f_nb_sfty, f_vc_sfdwfzr, f_vc_sfbmfzr, f_vc_zhuangt)
  values ('YH2', '000005', 'user05', '李四', 2, 'cGFzczA1', 'CA-USER05', 'lisi@example.com', 2, '1', 0, '0', '0', '1');
insert into b_tyyh_yongh (f_vc_yonghid, f_vc_yonghgh, f_vc_yonghbh, f_vc_yonghxm, f_nb_yonghxb, f_vc_yonghmm, f_nb_shunxh, f_vc_yonghlx, f_nb_sfty, f_vc_sfdwfzr, f_vc_sfbmfzr, f_vc_zhuangt)
  values ('YH3', '000006', 'user06', '王五', 1, 'cGFzczA2', 3, '1', 0, '0', '0', '1');
insert into b_tyyh_yongh (f_vc_yonghid, f_vc_yonghgh, f_vc_yonghbh, f_vc_yonghxm, f_nb_yonghxb, f_vc_yonghmm, f_nb_shunxh, f_vc_yonghlx, f_nb_sfty, f_vc_sfdwfzr, f_vc_sfbmfzr, f_vc_zhuangt)
  values ('YH4', '000007', 'user07', '赵六', 1, 'cGFzczA3', 4, '1', 1, '0', '0', '0');
insert into b_tyyh_yongh (f_vc_yonghid, f_vc_yonghgh, f_vc_yonghbh, f_vc_yonghxm, f_nb_yonghxb, f_vc_yonghmm, f_nb_shunxh, f_vc_yonghlx, f_nb_sfty, f_vc_sfdwfzr, f_vc_sfbmfzr, f_vc_zhuangt)
  values ('YH5', '000008', 'user08', '钱七', 1, 'cGFzczA4', 5, '1', 0, '0', '0', '1');
insert into b_tyyh_yongh (f_vc_yonghid, f_vc_yonghgh, f_vc_yonghbh, f_vc_yonghxm, f_nb_yonghxb, f_vc_yonghmm, f_nb_shunxh, f_vc_yonghlx, f_nb_sfty, f_vc_sfdwfzr, f_vc_sfbmfzr, f_vc_zhuangt)
  values ('YH6', '000009', 'user09', '孙八', 2, 'cGFzczA5', 6, '1', 0, '0', '0', '1');

-- user-department links: user04 in 10001; user05 in 10001 and 11001; user06 in 10002
insert into b_tyyh_bmyhgl (f_vc_yonghbmglid, f_vc_yonghid, f_vc_bumid, f_vc_zhuangt, f_nb_shunxh) values ('GL1', 'YH1', 'BM1', '1', 1);
insert into b_tyyh_bmyhgl (f_vc_yonghbmglid, f_vc_yonghid, f_vc_bumid, f_vc_zhuangt, f_nb_shunxh) values ('GL2', 'YH2', 'BM1', '1', 2);
insert into b_tyyh_bmyhgl (f_vc_yonghbmglid, f_vc_yonghid, f_vc_bumid, f_vc_zhuangt, f_nb_shunxh) values ('GL3', 'YH2', 'BM3', '1', 1);
insert into b_tyyh_bmyhgl (f_vc_yonghbmglid, f_vc_yonghid, f_vc_bumid, f_vc_zhuangt, f_nb_shunxh) values ('GL4', 'YH3', 'BM2', '1', 1);

-- roles: role01 for user04 in 10001, role02 for user05 in 11001
insert into b_tyyh_jues (f_vc_juesid, f_nb_zhuangtai, f_vc_juesbm, f_vc_juesmc, f_vc_jueslx, f_vc_kuaijm) values ('JS1', 1, 'role01', '办公管理员', '1', 'bggl');
insert into b_tyyh_jues (f_vc_juesid, f_nb_zhuangtai, f_vc_juesbm, f_vc_juesmc, f_vc_jueslx, f_vc_kuaijm) values ('JS2', 1, 'role02', '流程经办人', '1', 'lcjb');
insert into b_tyyh_yonghjsgl (f_vc_juesid, f_vc_yonghbmglid) values ('JS1', 'GL1');
insert into b_tyyh_yonghjsgl (f_vc_juesid, f_vc_yonghbmglid) values ('JS2', 'GL3');

-- menus of application 00010, four levels deep (m01 > m0102 > m010201 > m01020101)
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD01', '公文管理', 'm01', 1, 'CD01', 'Y01', null, '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD02', '行政事务', 'm02', 2, 'CD02', 'Y01', null, '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD03', '系统设置', 'm03', 3, 'CD03', 'Y01', null, '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc, f_vc_caidms, f_vc_beiz) values ('CD04', '收文管理', 'm0101', 2, 'CD01/CD04', 'Y01', 'CD01', '0', '0', '收文', '收文菜单');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD05', '发文管理', 'm0102', 1, 'CD01/CD05', 'Y01', 'CD01', '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD06', '收文登记', 'm010101', 1, 'CD01/CD04/CD06', 'Y01', 'CD04', '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD07', '收文查询', 'm010102', 2, 'CD01/CD04/CD07', 'Y01', 'CD04', '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD08', '发文拟稿', 'm010201', 1, 'CD01/CD05/CD08', 'Y01', 'CD05', '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD09', '拟稿模板', 'm01020101', 1, 'CD01/CD05/CD08/CD09', 'Y01', 'CD08', '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD10', '会议管理', 'm0201', 1, 'CD02/CD10', 'Y01', 'CD02', '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD11', '会议室预定', 'm020101', 1, 'CD02/CD10/CD11', 'Y01', 'CD10', '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD12', '车辆管理', 'm0202', 2, 'CD02/CD12', 'Y01', 'CD02', '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD13', '用车申请', 'm020201', 1, 'CD02/CD12/CD13', 'Y01', 'CD12', '0', '0');
-- menus of application 00020
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD14', '档案', 'm11', 1, 'CD14', 'Y02', null, '0', '0');
insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc) values ('CD15', '档案查询', 'm1101', 1, 'CD14/CD15', 'Y02', 'CD14', '0', '0');

-- functions (type 1) and operations (type 2)
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh, f_vc_kuaijm) values ('GN00', '公文系统', null, 'gn00', 0, 'gw', '/doc', 'Y01', 0, 'gw');
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN06', '收文登记', 'GN00', 'gn0101', 1, 'swdj', '/doc/receive/register.do', 'Y01', 1);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN07', '收文查询', 'GN00', 'gn0102', 1, 'swcx', '/doc/receive/query.do', 'Y01', 2);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN08', '发文拟稿', 'GN00', 'gn0201', 1, 'fwng', '/doc/send/draft.do', 'Y01', 3);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN09', '拟稿模板', 'GN00', 'gn0202', 1, 'ngmb', '/doc/send/template.do', 'Y01', 4);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN11', '会议室预定', null, 'gn0301', 1, 'hysyd', '/meeting/room.do', 'Y01', 5);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN13', '用车申请', null, 'gn0401', 1, 'ycsq', '/car/apply.do', 'Y01', 6);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN61', '使用', 'GN06', 'gn0101001', 2, 'sy', '', 'Y01', 7);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN62', '删除', 'GN06', 'gn0101002', 2, 'sc', '', 'Y01', 8);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN20', '流程办理', null, 'gn0501', 1, 'lcbl', '/flow/step01/box01', 'Y01', 9);
insert into b_tyyh_yingygn (f_vc_gongnid, f_vc_gongnmc, parent_id, f_vc_gongnbh, f_nb_gongnlx, f_vc_gongnq, f_vc_gongnlj, f_vc_yewid, f_nu_shunxh) values ('GN15', '档案查询', null, 'gn1101', 1, 'dacx', '/archive/query.do', 'Y02', 1);

-- grants (f_vc_shouqlx 1 = granted; the role01 grant of gn0401 is not)
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS1', 'GN06', '1');
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS1', 'GN07', '1');
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS1', 'GN08', '1');
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS1', 'GN09', '1');
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS1', 'GN11', '1');
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS1', 'GN61', '1');
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS1', 'GN15', '1');
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS1', 'GN13', '0');
insert into b_tyyh_juesgngl (f_vc_juesid, f_vc_gongnid, f_vc_shouqlx) values ('JS2', 'GN20', '1');

-- menu-function links
insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG06', 'CD06', 'GN06');
insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG07', 'CD07', 'GN07');
insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG08', 'CD08', 'GN08');
insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG09', 'CD09', 'GN09');
insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG11', 'CD11', 'GN11');
insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG13', 'CD13', 'GN13');
insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG15', 'CD15', 'GN15');

-- extended info: type 1 unit, 2 department, 3 user
insert into b_tyyh_kuozxx (f_vc_kuozid, f_vc_kuozmc, f_vc_kuozbh, f_vc_kuozlx) values ('KZ1', '占地面积', 'area', '1');
insert into b_tyyh_kuozxx (f_vc_kuozid, f_vc_kuozmc, f_vc_kuozbh, f_vc_kuozlx) values ('KZ2', '值班电话', 'duty', '2');
insert into b_tyyh_kuozxx (f_vc_kuozid, f_vc_kuozmc, f_vc_kuozbh, f_vc_kuozlx) values ('KZ3', '爱好', 'hobby', '3');
insert into b_tyyh_kuozxxgl (fc_vc_kuozid, fc_vc_guanglid, f_vc_guanglz) values ('KZ1', 'DW1', '5000');
insert into b_tyyh_kuozxxgl (fc_vc_kuozid, fc_vc_guanglid, f_vc_guanglz) values ('KZ2', 'BM1', '025-1009');
insert into b_tyyh_kuozxxgl (fc_vc_kuozid, fc_vc_guanglid, f_vc_guanglz) values ('KZ3', 'YH1', '篮球');
insert into b_tyyh_kuozxxgl (fc_vc_kuozid, fc_vc_guanglid, f_vc_guanglz) values ('KZ3', 'YH2', '围棋');

-- user groups of unit 100
insert into b_tyyh_yonghz (f_vc_yonghzid, f_vc_zumc, f_vc_zums, f_nb_shunxh, f_nb_sfty, f_vc_danwid, f_dt_shengcsj) values ('ZU1', '值班组', '节假日值班', 1, 0, 'DW1', date '2020-03-01');
insert into b_tyyh_yonghz (f_vc_yonghzid, f_vc_zumc, f_vc_zums, f_nb_shunxh, f_nb_sfty, f_vc_danwid) values ('ZU2', '停用组', '已停用', 2, 1, 'DW1');
insert into b_tyyh_zuyonghgl (f_vc_yonghbmglid, f_vc_yonghzid) values ('GL1', 'ZU1');
insert into b_tyyh_zuyonghgl (f_vc_yonghbmglid, f_vc_yonghzid) values ('GL2', 'ZU1');
