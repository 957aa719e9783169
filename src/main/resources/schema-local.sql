-- Local database: the tables and columns that the DAOs and the Excel imports use.

create table b_tyyh_yongh (
  f_vc_yonghid varchar2(64) primary key,
  f_vc_yonghgh varchar2(64),
  f_vc_yonghbh varchar2(64),
  f_vc_yonghxm varchar2(100),
  f_nb_yonghxb number(10),
  f_vc_yonghmm varchar2(200),
  f_vc_zhengsxx varchar2(4000),
  f_vc_yonghdlm varchar2(100),
  f_vc_yonghzw varchar2(100),
  f_vc_yonghdh varchar2(64),
  f_nb_yonghdzyj varchar2(200),
  f_nb_shunxh number(10),
  f_vc_chuangjr varchar2(64),
  f_vc_xiugr varchar2(64),
  f_vc_yonghsj varchar2(64),
  f_vc_yonghlx varchar2(10),
  f_nb_sfty number(10),
  f_vc_yongkjm varchar2(64),
  f_vc_sfdwfzr varchar2(10),
  f_vc_sfbmfzr varchar2(10),
  f_dt_shengcsj date,
  f_dt_gengxsj date,
  f_vc_beiz varchar2(500),
  f_vc_aliasln varchar2(100),
  f_vc_degree varchar2(100),
  f_vc_nation varchar2(100),
  f_vc_birthday varchar2(64),
  f_vc_nativeplace varchar2(100),
  f_vc_specialty varchar2(100),
  f_vc_schoolage varchar2(64),
  f_vc_worktime varchar2(64),
  f_vc_joinpartage varchar2(64),
  f_vc_dutylevel varchar2(100),
  f_vc_yonghsj2 varchar2(64),
  f_vc_yonghsj3 varchar2(64),
  f_vc_officeno varchar2(64),
  f_vc_zjtype varchar2(64),
  f_vc_zjno varchar2(64),
  f_vc_zhuangt varchar2(10)
);

create table b_tyyh_bmyhgl (
  f_vc_yonghbmglid varchar2(64) primary key,
  f_vc_yonghid varchar2(64),
  f_vc_bumid varchar2(64),
  f_vc_zhuangt varchar2(10),
  f_vc_yingybm varchar2(64),
  f_nb_shunxh number(10)
);

create table b_tyyh_bum (
  f_vc_bumid varchar2(64) primary key,
  f_vc_bumbm varchar2(64),
  f_vc_bumqc varchar2(200),
  f_vc_bumjc varchar2(100),
  f_vc_danwid varchar2(64),
  f_vc_parentbumid varchar2(64),
  f_vc_bumqc2 varchar2(200),
  f_vc_bumjc2 varchar2(100),
  f_vc_bumqc3 varchar2(200),
  f_vc_bumjc3 varchar2(100),
  f_vc_bumemail varchar2(200),
  f_nb_shunxh number(10),
  f_vc_chuangjrid varchar2(64),
  f_dt_shengcsj date,
  f_dt_gengxsj date,
  f_vc_zhuangt varchar2(10),
  f_vc_bumfzrid varchar2(64),
  f_vc_bumkjm varchar2(64),
  f_vc_xiugrid varchar2(64),
  f_vc_bumlxdh varchar2(64)
);

create table b_tyyh_danw (
  f_vc_danwid varchar2(64) primary key,
  f_vc_danwbm varchar2(64),
  f_vc_danwqc varchar2(200),
  f_vc_danwqc2 varchar2(200),
  f_vc_danwqc3 varchar2(200),
  f_vc_danworgcode varchar2(64),
  f_vc_location varchar2(200),
  f_vc_networktype varchar2(64),
  f_vc_danwjc varchar2(100),
  f_vc_danwjc2 varchar2(100),
  f_vc_danwjc3 varchar2(100),
  f_nb_danwlx number(10),
  f_vc_danwlxrid varchar2(64),
  f_vc_danwdh varchar2(64),
  f_vc_danwyb varchar2(64),
  f_vc_danwdz varchar2(200),
  f_vc_fudwid varchar2(64),
  f_vc_danwqlj varchar2(1000),
  f_nb_danwxh number(10),
  f_vc_chuangjrid varchar2(64),
  f_dt_shengcsj date,
  f_dt_gengxsj date,
  f_vc_zhuangt varchar2(10),
  f_vc_danwwz varchar2(200),
  f_vc_danwbz varchar2(500),
  f_vc_dzyj varchar2(200),
  f_vc_xiugrid varchar2(64),
  f_vc_danwfrid varchar2(64),
  f_vc_danwywm varchar2(200)
);

create table b_tyyh_yingyzzjg (
  f_vc_jiedid varchar2(64),
  f_vc_jiedmc varchar2(200),
  f_vc_fujdid varchar2(64),
  f_vc_yewid varchar2(64),
  f_vc_jiedqlj varchar2(1000)
);

create table b_tyyh_yewlb (
  f_vc_yewid varchar2(64) primary key,
  f_vc_yewbm varchar2(64),
  f_vc_yewmc varchar2(200),
  f_vc_fangwdz varchar2(500),
  dm_ywlb varchar2(64),
  f_nu_shunxh number(10),
  f_vc_danwid varchar2(64),
  f_nb_zhuangt number(10),
  f_vc_zbdz varchar2(500),
  f_vc_zbxswz varchar2(64),
  f_vc_ybdz varchar2(500),
  f_vc_ybxswz varchar2(64),
  f_vc_yingyxswz varchar2(64),
  f_vc_sfdbdh varchar2(10)
);

create table b_tyyh_caid (
  f_vc_caidid varchar2(64) primary key,
  f_vc_caidmc varchar2(200),
  f_vc_caidbm varchar2(64),
  f_nb_shunxh number(10),
  f_vc_caidlj varchar2(1000),
  f_vc_yewid varchar2(64),
  parent_id varchar2(64),
  f_vc_caidms varchar2(500),
  f_vc_beiz varchar2(500),
  f_vc_caidlb varchar2(10),
  f_vc_sfsc varchar2(10),
  f_vc_chuangjrid varchar2(64),
  f_vc_xiugr varchar2(64),
  f_vc_danwid varchar2(64),
  f_dt_shengcsj date,
  f_dt_gengxsj date
);

create table b_tyyh_yingygn (
  f_vc_gongnid varchar2(64) primary key,
  f_vc_gongnmc varchar2(200),
  parent_id varchar2(64),
  f_vc_gongnbh varchar2(64),
  f_nb_gongnlx number(10),
  f_vc_gongnq varchar2(200),
  f_vc_gongnlj varchar2(500),
  f_vc_yewid varchar2(64),
  f_nu_shunxh number(10),
  f_vc_kuaijm varchar2(64),
  f_vc_danwid varchar2(64),
  f_dt_shengcsj date,
  f_dt_gengxsj date
);

create table b_tyyh_juesgngl (
  f_vc_juesid varchar2(64),
  f_vc_gongnid varchar2(64),
  f_vc_shouqlx varchar2(10)
);

create table b_tyyh_jues (
  f_vc_juesid varchar2(64) primary key,
  f_nb_zhuangtai number(10),
  f_vc_juesbm varchar2(64),
  f_vc_juesmc varchar2(200),
  f_vc_jueslx varchar2(64),
  f_vc_kuaijm varchar2(64)
);

create table b_tyyh_yonghjsgl (
  f_vc_juesid varchar2(64),
  f_vc_yonghbmglid varchar2(64)
);

create table b_tyyh_caidgngl (
  f_vc_caidgnglid varchar2(64),
  f_vc_caidid varchar2(64),
  f_vc_gongnid varchar2(64),
  f_dt_shengcsj date,
  f_dt_gengxsj date
);

create table b_tyyh_kuozxx (
  f_vc_kuozid varchar2(64) primary key,
  f_vc_kuozmc varchar2(200),
  f_vc_kuozbh varchar2(64),
  f_vc_kuozlx varchar2(10)
);

create table b_tyyh_kuozxxgl (
  fc_vc_kuozid varchar2(64),
  fc_vc_guanglid varchar2(64),
  f_vc_guanglz varchar2(1000)
);

create table b_tyyh_yonghz (
  f_vc_yonghzid varchar2(64) primary key,
  f_vc_zumc varchar2(200),
  f_vc_zums varchar2(500),
  f_nb_shunxh number(10),
  f_vc_chuangjrid varchar2(64),
  f_vc_xiugr varchar2(64),
  f_vc_beiz varchar2(500),
  f_nb_sfty number(10),
  f_dt_shengcsj date,
  f_dt_gengxsj date,
  f_vc_danwid varchar2(64)
);

create table b_tyyh_zuyonghgl (
  f_vc_yonghbmglid varchar2(64),
  f_vc_yonghzid varchar2(64)
);
